package com.raldetor.luping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldetor.luping.R;
import com.raldetor.luping.bean.HostBean;

/**
 * Binding for item_host_item: one voice, its picture and name; the chosen voice is highlighted.
 */
public abstract class ItemHostItemBinding extends ViewDataBinding {
  /**
   * Last value passed to setData, read by getData and by the subclass when it rebinds. It stays
   * null until setData is first called.
   */
  @Bindable
  protected HostBean mData;

  /**
   * The subclass passes 0 for _localFieldCount because this layout watches no observable fields.
   */
  protected ItemHostItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value and schedules a rebind. Null is allowed and clears the
   * highlight.
   */
  public abstract void setData(@Nullable HostBean data);

  /**
   * Returns null before any setData call.
   */
  @Nullable
  public HostBean getData() {
    return mData;
  }

  /**
   * Uses the default binding component. root supplies the layout params, and attachToRoot decides
   * whether the view is also added to it.
   */
  @NonNull
  public static ItemHostItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ItemHostItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHostItemBinding>inflateInternal(inflater, R.layout.item_host_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout attributes that need one take effect only when the caller
   * adds the root to a container.
   */
  @NonNull
  public static ItemHostItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemHostItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHostItemBinding>inflateInternal(inflater, R.layout.item_host_item, null, false, component);
  }

  /**
   * view must be the root of an inflated item_host_item layout.
   */
  public static ItemHostItemBinding bind(@NonNull View view) {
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
  public static ItemHostItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHostItemBinding)bind(component, view, R.layout.item_host_item);
  }
}
