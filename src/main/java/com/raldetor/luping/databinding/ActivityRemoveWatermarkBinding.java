/*
 * Declares the typed view holder for the remove-watermark screen. The four views with ids become
 * final fields, and the screen's RemoveWatermarkVM is kept in mVm. A concrete subclass supplies
 * setVm and wires the views to the view model, while getVm only reads the field. Each static
 * factory inflates or binds R.layout.activity_remove_watermark, using the default binding
 * component when none is given.
 */
package com.raldetor.luping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldetor.luping.R;
import com.raldetor.luping.remove_watermark.RemoveWatermarkVM;

public abstract class ActivityRemoveWatermarkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clUrl;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final TextView tvGetVideo;

  /**
   * May be null. The subclass then clears etUrl's text and both click listeners on the next pass.
   */
  @Bindable
  protected RemoveWatermarkVM mVm;

  /**
   * _localFieldCount is the number of observed slots the subclass needs (1 in the concrete class,
   * for vm.info).
   */
  protected ActivityRemoveWatermarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, ConstraintLayout clUrl, EditText etUrl,
      TextView tvGetVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.clUrl = clUrl;
    this.etUrl = etUrl;
    this.tvGetVideo = tvGetVideo;
  }

  public abstract void setVm(@Nullable RemoveWatermarkVM vm);

  @Nullable
  public RemoveWatermarkVM getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout params, and a null root supplies none.
   */
  @NonNull
  public static ActivityRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRemoveWatermarkBinding>inflateInternal(inflater, R.layout.activity_remove_watermark, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRemoveWatermarkBinding>inflateInternal(inflater, R.layout.activity_remove_watermark, null, false, component);
  }

  /**
   * The view must come from activity_remove_watermark, since the result is cast to this type.
   */
  public static ActivityRemoveWatermarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemoveWatermarkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRemoveWatermarkBinding)bind(component, view, R.layout.activity_remove_watermark);
  }
}
