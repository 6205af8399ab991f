/*
 * Gives the activity_video_to_word layout a typed handle: seven public view fields for the
 * activity, plus a protected VideoToWordVM that the layout's expressions read. Every inflate and
 * bind factory delegates to ViewDataBinding with R.layout.activity_video_to_word. The overloads
 * without a component use DataBindingUtil's default one. setVm is abstract so that a concrete
 * subclass can store the model and refresh the views.
 */
package com.raldetor.luping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.yanjingtp.utils.widget.EditTextWithScrollView;

import com.raldetor.luping.R;
import com.raldetor.luping.video_to_word.VideoToWordVM;

public abstract class ActivityVideoToWordBinding extends ViewDataBinding {

    public final ConstraintLayout clTitle;

    public final EditTextWithScrollView etInfo;

    public final NestedScrollView scrollView;

    public final TextView tvCopy;

    public final TextView tvInput;

    public final TextView tvSave;

    public final TextView tvTrans;

    @Bindable
    protected VideoToWordVM mVm;

    /**
     * A subclass must pass the views in this parameter order, or the fields would hold the wrong
     * views. _localFieldCount sizes the base class's table of observed values.
     */
    protected ActivityVideoToWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ConstraintLayout clTitle, EditTextWithScrollView etInfo, NestedScrollView scrollView,
                                         TextView tvCopy, TextView tvInput, TextView tvSave, TextView tvTrans) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.etInfo = etInfo;
        this.scrollView = scrollView;
        this.tvCopy = tvCopy;
        this.tvInput = tvInput;
        this.tvSave = tvSave;
        this.tvTrans = tvTrans;
    }

    /**
     * Abstract, so the views are refreshed by whichever subclass the factories return.
     */
    public abstract void setVm(@Nullable VideoToWordVM vm);

    @Nullable
    public VideoToWordVM getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityVideoToWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoToWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters, and the caller adds the
        // returned root view itself.
        return ViewDataBinding.<ActivityVideoToWordBinding>inflateInternal(inflater, R.layout.activity_video_to_word, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVideoToWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoToWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout_ attributes are not applied. The container
        // that the view is later added to decides its size.
        return ViewDataBinding.<ActivityVideoToWordBinding>inflateInternal(inflater, R.layout.activity_video_to_word, null, false, component);
    }

    public static ActivityVideoToWordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoToWordBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout. The cast assumes that the base class
        // returns this layout's binding.
        return (ActivityVideoToWordBinding)bind(component, view, R.layout.activity_video_to_word);
    }
}
