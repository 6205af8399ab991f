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
import androidx.recyclerview.widget.RecyclerView;

import com.raldetor.luping.R;
import com.raldetor.luping.book_video.fragment.DraftVM;

/**
 * Binding for fragment_draft: the draft grid and the delete bar shown while editing.
 */
public abstract class FragmentDraftBinding extends ViewDataBinding {
  /**
   * Final view references, filled once by the generated subclass from the mapped layout.
   */
  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvDel;

  /**
   * Backing field for getVm. It stays null until setVm is called, and the subclass decides whether
   * setting it triggers a rebind.
   */
  @Bindable
  protected DraftVM mVm;

  /**
   * The parameter order must match the order in which the generated subclass passes the mapped
   * views, or the casts there pick the wrong view.
   */
  protected FragmentDraftBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clSetting, RecyclerView rvItem, TextView tvDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSetting = clSetting;
    this.rvItem = rvItem;
    this.tvDel = tvDel;
  }

  /**
   * Implemented by the generated subclass, which owns any dirty-flag handling.
   */
  public abstract void setVm(@Nullable DraftVM vm);

  @Nullable
  public DraftVM getVm() {
    return mVm;
  }

  /**
   * Uses the app-wide default component, which is null when none has been set.
   */
  @NonNull
  public static FragmentDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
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
  public static FragmentDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDraftBinding>inflateInternal(inflater, R.layout.fragment_draft, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params apply; the caller
   * must add the root view itself.
   */
  @NonNull
  public static FragmentDraftBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDraftBinding>inflateInternal(inflater, R.layout.fragment_draft, null, false, component);
  }

  /**
   * The view must be the root of a fragment_draft inflation; the cast assumes the library returns
   * this layout's binding for it.
   */
  public static FragmentDraftBinding bind(@NonNull View view) {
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
  public static FragmentDraftBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDraftBinding)bind(component, view, R.layout.fragment_draft);
  }
}
