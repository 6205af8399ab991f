/*
 * Gives the activity_video_to_audio layout a typed handle: three public view fields, plus the
 * protected VideoToAudioVM that the layout's expressions read. Every inflate and bind factory
 * delegates to ViewDataBinding with R.layout.activity_video_to_audio. The overloads without a
 * component pass DataBindingUtil's default one. setVm is left to the concrete subclass so that it
 * can mark the binding dirty and schedule a rebind.
 */
package com.raldetor.luping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolin.jianying.video_to_audio.VideoToAudioVM;
import com.raldetor.luping.R;

public abstract class ActivityVideoToAudioBinding extends ViewDataBinding {

    public final ConstraintLayout clTitle;

    public final ConstraintLayout clUrl;

    public final EditText etUrl;

    @Bindable
    protected VideoToAudioVM mVm;

    /**
     * Takes the views in the order clTitle, clUrl, etUrl. A subclass must pass them in this order,
     * or the fields would hold the wrong views.
     */
    protected ActivityVideoToAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ConstraintLayout clTitle, ConstraintLayout clUrl, EditText etUrl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.clUrl = clUrl;
        this.etUrl = etUrl;
    }

    /**
     * Abstract here, so the model reaches the views only through the subclass that the factories
     * return.
     */
    public abstract void setVm(@Nullable VideoToAudioVM vm);

    @Nullable
    public VideoToAudioVM getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityVideoToAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoToAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters, and the caller adds the
        // returned root view itself.
        return ViewDataBinding.<ActivityVideoToAudioBinding>inflateInternal(inflater, R.layout.activity_video_to_audio, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVideoToAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoToAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place the root view in a
        // hierarchy.
        return ViewDataBinding.<ActivityVideoToAudioBinding>inflateInternal(inflater, R.layout.activity_video_to_audio, null, false, component);
    }

    public static ActivityVideoToAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoToAudioBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout and casts the result to this type.
        return (ActivityVideoToAudioBinding)bind(component, view, R.layout.activity_video_to_audio);
    }
}
