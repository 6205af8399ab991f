/*
 * Gives the activity_uri_to_word layout a typed handle. Public final fields expose the layout's
 * views to the activity, and the protected mVm holds the UriToWordVM that the layout's expressions
 * read. All of the static inflate and bind factories delegate to ViewDataBinding, which inflates
 * or wraps the layout and returns a concrete subclass. The overloads without a component pass
 * DataBindingUtil's default one. setVm is abstract so that the subclass can record which views
 * must be refreshed when the model changes.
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

import cn.jzvd.JzvdStd;
import cn.yanjingtp.utils.widget.EditTextWithScrollView;

import com.raldetor.luping.R;
import com.raldetor.luping.uri_to_word.UriToWordVM;

public abstract class ActivityUriToWordBinding extends ViewDataBinding {

    public final ConstraintLayout clTitle;

    public final EditTextWithScrollView etResult;

    public final EditTextWithScrollView etUrl;

    public final JzvdStd player;

    public final NestedScrollView scrollView;

    public final TextView tvCopy;

    public final TextView tvGetWord;

    public final TextView tvResult;

    public final TextView tvSave;

    public final TextView tvSaveVideo;

    public final TextView tvTrans;

    public final TextView tvVideoTitle;

    @Bindable
    protected UriToWordVM mVm;

    /**
     * Receives views that the subclass has already located, in this exact parameter order.
     * _localFieldCount tells the base class how many observable values the subclass may watch.
     */
    protected ActivityUriToWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout clTitle, EditTextWithScrollView etResult, EditTextWithScrollView etUrl,
                                       JzvdStd player, NestedScrollView scrollView, TextView tvCopy, TextView tvGetWord,
                                       TextView tvResult, TextView tvSave, TextView tvSaveVideo, TextView tvTrans,
                                       TextView tvVideoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.etResult = etResult;
        this.etUrl = etUrl;
        this.player = player;
        this.scrollView = scrollView;
        this.tvCopy = tvCopy;
        this.tvGetWord = tvGetWord;
        this.tvResult = tvResult;
        this.tvSave = tvSave;
        this.tvSaveVideo = tvSaveVideo;
        this.tvTrans = tvTrans;
        this.tvVideoTitle = tvVideoTitle;
    }

    /**
     * Abstract here. The subclass stores the model, marks itself dirty and schedules a rebind so
     * that the new model reaches the views.
     */
    public abstract void setVm(@Nullable UriToWordVM vm);

    @Nullable
    public UriToWordVM getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityUriToWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUriToWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_uri_to_word through the base class. With attachToRoot false,
        // root only supplies layout parameters, and the returned root view is not added to it.
        return ViewDataBinding.<ActivityUriToWordBinding>inflateInternal(inflater, R.layout.activity_uri_to_word, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUriToWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUriToWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the layout_ attributes of the root element are not applied,
        // and the caller must add the root view to a hierarchy itself.
        return ViewDataBinding.<ActivityUriToWordBinding>inflateInternal(inflater, R.layout.activity_uri_to_word, null, false, component);
    }

    public static ActivityUriToWordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUriToWordBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout. The cast assumes that the base class
        // returns a binding for activity_uri_to_word.
        return (ActivityUriToWordBinding)bind(component, view, R.layout.activity_uri_to_word);
    }
}
