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
import com.selsaria.tici.photo_to_word.PhotoToWordVM;

/**
 * Binding for activity_photo_to_word: the recognised text, its translation and the action buttons.
 */
public abstract class ActivityPhotoToWordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditTextWithScrollView etInfo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTrans;

  /**
   * The view model for this screen. It is null until setVm is called, and getVm may return null.
   */
  @Bindable
  protected PhotoToWordVM mVm;

  /**
   * _localFieldCount is the number of observable fields watched. The view fields are assigned once
   * and never change.
   */
  protected ActivityPhotoToWordBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTitle, EditTextWithScrollView etInfo, NestedScrollView scrollView, TextView tvCopy, TextView tvInput, TextView tvSave, TextView tvTrans) {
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
   * Takes null. Click listeners are then cleared, and text edits are no longer written back.
   */
  public abstract void setVm(@Nullable PhotoToWordVM vm);

  @Nullable
  public PhotoToWordVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPhotoToWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ActivityPhotoToWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_photo_to_word. With attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityPhotoToWordBinding>inflateInternal(inflater, R.layout.activity_photo_to_word, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoToWordBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityPhotoToWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no container layout parameters are applied and the view is not
    // attached.
    return ViewDataBinding.<ActivityPhotoToWordBinding>inflateInternal(inflater, R.layout.activity_photo_to_word, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_photo_to_word layout.
   */
  public static ActivityPhotoToWordBinding bind(@NonNull View view) {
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
  public static ActivityPhotoToWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for the view belongs to activity_photo_to_word.
    return (ActivityPhotoToWordBinding)bind(component, view, R.layout.activity_photo_to_word);
  }
}
