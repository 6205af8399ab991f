package com.raldetor.luping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldetor.luping.R;

/**
 * Binding for item_script_setting, the script picker panel of the prompter window.
 */
public abstract class ItemScriptSettingBinding extends ViewDataBinding {
  /**
   * The public view fields are set once in the constructor and are non-null for any inflated
   * item_script_setting.
   */
  @NonNull
  public final ConstraintLayout clPanel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The layout id is literally view, so this field shares its name with the type.
   */
  @NonNull
  public final View view;

  /**
   * The subclass passes the views in this parameter order. The order follows this signature, not
   * the slot numbers in the id table.
   */
  protected ItemScriptSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clPanel, ImageView ivBack, RecyclerView rvList, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPanel = clPanel;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.view = view;
  }

  /**
   * Uses the default binding component. root supplies the layout params, and attachToRoot decides
   * whether the view is also added to it.
   */
  @NonNull
  public static ItemScriptSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ItemScriptSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScriptSettingBinding>inflateInternal(inflater, R.layout.item_script_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout attributes that need one take effect only when the caller
   * adds the root to a container.
   */
  @NonNull
  public static ItemScriptSettingBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemScriptSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemScriptSettingBinding>inflateInternal(inflater, R.layout.item_script_setting, null, false, component);
  }

  /**
   * view must be the root of an inflated item_script_setting layout. Otherwise the public fields
   * cannot be filled.
   */
  public static ItemScriptSettingBinding bind(@NonNull View view) {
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
  public static ItemScriptSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemScriptSettingBinding)bind(component, view, R.layout.item_script_setting);
  }
}
