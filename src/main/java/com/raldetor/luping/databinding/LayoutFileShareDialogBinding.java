package com.raldetor.luping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldetor.luping.R;

/**
 * Binding for layout_file_share_dialog, the export sheet with its share targets.
 */
public abstract class LayoutFileShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * The implementation passes views in this exact order. Adding or reordering one must change both
   * classes.
   */
  protected LayoutFileShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvList, TextView tvCancel, TextView tvShareTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvShareTitle = tvShareTitle;
  }

  @NonNull
  public static LayoutFileShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null when none has been registered.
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
  public static LayoutFileShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root is added to root only when attachToRoot is true. Otherwise root only provides
    // layout params.
    return ViewDataBinding.<LayoutFileShareDialogBinding>inflateInternal(inflater, R.layout.layout_file_share_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFileShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static LayoutFileShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the root's layout params are not resolved against a container.
    return ViewDataBinding.<LayoutFileShareDialogBinding>inflateInternal(inflater, R.layout.layout_file_share_dialog, null, false, component);
  }

  public static LayoutFileShareDialogBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from layout_file_share_dialog.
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
  public static LayoutFileShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of layout_file_share_dialog. Another layout's root
    // gives a different binding type.
    return (LayoutFileShareDialogBinding)bind(component, view, R.layout.layout_file_share_dialog);
  }
}
