package com.raldetor.luping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.raldetor.luping.R;
import com.raldetor.luping.book_video.BookVideoVM;

/**
 * Binding for activity_book_video, exposing four views and a view-model variable.
 */
public abstract class ActivityBookVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clVip;

  @NonNull
  public final SlidingTabLayout stLayout;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written only through setVm in the subclass, which also schedules a rebind.
   */
  @Bindable
  protected BookVideoVM mVm;

  /**
   * Argument order must match how the subclass fills the views.
   */
  protected ActivityBookVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clVip, SlidingTabLayout stLayout, TextView tvEdit, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clVip = clVip;
    this.stLayout = stLayout;
    this.tvEdit = tvEdit;
    this.viewPager = viewPager;
  }

  /**
   * Accepts null, after which getVm returns null until a model is set again.
   */
  public abstract void setVm(@Nullable BookVideoVM vm);

  @Nullable
  public BookVideoVM getVm() {
    return mVm;
  }

  /**
   * Uses the default component with the given parent and attach choice.
   */
  @NonNull
  public static ActivityBookVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
  @Nullable
  public static ActivityBookVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is tied to activity_book_video.
    return ViewDataBinding.<ActivityBookVideoBinding>inflateInternal(inflater, R.layout.activity_book_video, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent.
   */
  @NonNull
  public static ActivityBookVideoBinding inflate(@NonNull LayoutInflater inflater) {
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
  @Nullable
  public static ActivityBookVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBookVideoBinding>inflateInternal(inflater, R.layout.activity_book_video, null, false, component);
  }

  /**
   * The view must be from activity_book_video or the cast fails.
   */
  public static ActivityBookVideoBinding bind(@NonNull View view) {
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
  public static ActivityBookVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBookVideoBinding)bind(component, view, R.layout.activity_book_video);
  }
}
