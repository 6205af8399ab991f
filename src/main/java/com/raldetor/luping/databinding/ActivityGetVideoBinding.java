package com.raldetor.luping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

import com.raldetor.luping.R;
import com.raldetor.luping.get_video.GetVideoVM;

/**
 * Binding for activity_get_video: the back image calls vm.ivBack; the other views are plain fields.
 */
public abstract class ActivityGetVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final JzvdStd player;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view model for this screen. Only the implementing class's setVm assigns it, and getVm
   * returns null until that has been called.
   */
  @Bindable
  protected GetVideoVM mVm;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The view fields are
   * assigned once here and never change.
   */
  protected ActivityGetVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout clTitle, JzvdStd player, TextView tvSave,
                                    TextView tvShare, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.player = player;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  /**
   * Takes null. The back image then loses its click listener on the next rebind.
   */
  public abstract void setVm(@Nullable GetVideoVM vm);

  @Nullable
  public GetVideoVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityGetVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the application-wide default component. The result is never null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid bringing in the dependency on artifact
   * androidx.databinding:viewdatabinding for dynamic feature modules.
   * With Java language level 1.8 and higher,
   * &lt;Override&gt; annotation on the method allows to resolve method call to either of the
   * bind methods but with lower language levels it only works with the correct type
   * and crashes at runtime with IllegalArgumentException.
   */
  @Deprecated
  @NonNull
  public static ActivityGetVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_get_video. When attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityGetVideoBinding>inflateInternal(inflater, R.layout.activity_get_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid bringing in the dependency on artifact
   * androidx.databinding:viewdatabinding for dynamic feature modules.
   * With Java language level 1.8 and higher,
   * &lt;Override&gt; annotation on the method allows to resolve method call to either of the
   * bind methods but with lower language levels it only works with the correct type
   * and crashes at runtime with IllegalArgumentException.
   */
  @Deprecated
  @NonNull
  public static ActivityGetVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityGetVideoBinding>inflateInternal(inflater, R.layout.activity_get_video, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_get_video layout.
   */
  public static ActivityGetVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid bringing in the dependency on artifact
   * androidx.databinding:viewdatabinding for dynamic feature modules.
   * With Java language level 1.8 and higher,
   * &lt;Override&gt; annotation on the method allows to resolve method call to either of the
   * bind methods but with lower language levels it only works with the correct type
   * and crashes at runtime with IllegalArgumentException.
   */
  @Deprecated
  public static ActivityGetVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for the view belongs to activity_get_video.
    return (ActivityGetVideoBinding)bind(component, view, R.layout.activity_get_video);
  }
}
