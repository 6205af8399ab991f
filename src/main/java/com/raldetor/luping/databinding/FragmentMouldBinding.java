package com.raldetor.luping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldetor.luping.R;
import com.raldetor.luping.book_video.fragment.MouldVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_mould: the template grid inside a pull-to-refresh layout.
 */
public abstract class FragmentMouldBinding extends ViewDataBinding {
  /**
   * Final view references, assigned once from the mapped layout by the generated subclass.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final SmartRefreshLayout srLayout;

  /**
   * Backing field for getVm; it stays null until setVm is called.
   */
  @Bindable
  protected MouldVM mVm;

  /**
   * The parameters come in the order rvItem, srLayout. The subclass passes slot 2 and then slot 1
   * to match that order, so both sides must change together.
   */
  protected FragmentMouldBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvItem, SmartRefreshLayout srLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItem = rvItem;
    this.srLayout = srLayout;
  }

  /**
   * Implemented by the generated subclass, which decides whether a rebind follows.
   */
  public abstract void setVm(@Nullable MouldVM vm);

  @Nullable
  public MouldVM getVm() {
    return mVm;
  }

  /**
   * Uses the default component, which may be null.
   */
  @NonNull
  public static FragmentMouldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static FragmentMouldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMouldBinding>inflateInternal(inflater, R.layout.fragment_mould, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so parent layout params are not applied and the caller adds the view.
   */
  @NonNull
  public static FragmentMouldBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentMouldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMouldBinding>inflateInternal(inflater, R.layout.fragment_mould, null, false, component);
  }

  /**
   * The view must be the root of a fragment_mould inflation, or the cast on the result does not
   * hold.
   */
  public static FragmentMouldBinding bind(@NonNull View view) {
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
  public static FragmentMouldBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMouldBinding)bind(component, view, R.layout.fragment_mould);
  }
}
