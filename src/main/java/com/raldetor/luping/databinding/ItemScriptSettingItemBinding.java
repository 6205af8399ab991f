package com.raldetor.luping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldetor.luping.R;
import com.raldetor.luping.bean.ScriptFolderBean;

/**
 * Binding for item_script_setting_item: one script or folder of the prompter picker.
 */
public abstract class ItemScriptSettingItemBinding extends ViewDataBinding {
  /**
   * The only view exposed by id. It is non-null for any inflated item_script_setting_item.
   */
  @NonNull
  public final TextView btnSwitch;

  /**
   * Last value passed to setData, read by getData. It stays null until setData is first called.
   */
  @Bindable
  protected ScriptFolderBean mData;

  /**
   * btnSwitch is supplied by the subclass from the layout's id table.
   */
  protected ItemScriptSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitch = btnSwitch;
  }

  /**
   * Null is allowed.
   */
  public abstract void setData(@Nullable ScriptFolderBean data);

  /**
   * Returns null before any setData call.
   */
  @Nullable
  public ScriptFolderBean getData() {
    return mData;
  }

  /**
   * Uses the default binding component. root supplies the layout params, and attachToRoot decides
   * whether the view is also added to it.
   */
  @NonNull
  public static ItemScriptSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ItemScriptSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScriptSettingItemBinding>inflateInternal(inflater, R.layout.item_script_setting_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout attributes that need one take effect only when the caller
   * adds the root to a container.
   */
  @NonNull
  public static ItemScriptSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemScriptSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemScriptSettingItemBinding>inflateInternal(inflater, R.layout.item_script_setting_item, null, false, component);
  }

  /**
   * view must be the root of an inflated item_script_setting_item layout.
   */
  public static ItemScriptSettingItemBinding bind(@NonNull View view) {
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
  public static ItemScriptSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the layout id has to belong to this binding.
    return (ItemScriptSettingItemBinding)bind(component, view, R.layout.item_script_setting_item);
  }
}
