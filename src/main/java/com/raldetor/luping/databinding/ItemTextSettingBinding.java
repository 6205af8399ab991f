package com.raldetor.luping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldetor.luping.R;

/**
 * Binding for item_text_setting, the text and background settings panel of the prompter window.
 */
public abstract class ItemTextSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPanel;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final RecyclerView rvBgColor;

  @NonNull
  public final RecyclerView rvTextColor;

  @NonNull
  public final SeekBar sbBgAlpha;

  @NonNull
  public final SeekBar sbScroll;

  @NonNull
  public final SeekBar sbTextSize;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvBgColor;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvScroll;

  @NonNull
  public final TextView tvSettingTitle;

  @NonNull
  public final TextView tvTextColor;

  @NonNull
  public final TextView tvTextSize;

  @NonNull
  public final View view;

  /**
   * The implementation passes its mapped views in exactly this parameter order. Reordering or
   * adding a view means changing both classes.
   */
  protected ItemTextSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clPanel, ImageView ivReset, RecyclerView rvBgColor, RecyclerView rvTextColor, SeekBar sbBgAlpha, SeekBar sbScroll, SeekBar sbTextSize, TextView tvBg, TextView tvBgColor, TextView tvReset, TextView tvScroll, TextView tvSettingTitle, TextView tvTextColor, TextView tvTextSize, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPanel = clPanel;
    this.ivReset = ivReset;
    this.rvBgColor = rvBgColor;
    this.rvTextColor = rvTextColor;
    this.sbBgAlpha = sbBgAlpha;
    this.sbScroll = sbScroll;
    this.sbTextSize = sbTextSize;
    this.tvBg = tvBg;
    this.tvBgColor = tvBgColor;
    this.tvReset = tvReset;
    this.tvScroll = tvScroll;
    this.tvSettingTitle = tvSettingTitle;
    this.tvTextColor = tvTextColor;
    this.tvTextSize = tvTextSize;
    this.view = view;
  }

  @NonNull
  public static ItemTextSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, which is null when none has been set.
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
  public static ItemTextSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the new root is not
    // added to it.
    return ViewDataBinding.<ItemTextSettingBinding>inflateInternal(inflater, R.layout.item_text_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextSettingBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemTextSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root's XML layout params are not resolved against any container
    // until it is added.
    return ViewDataBinding.<ItemTextSettingBinding>inflateInternal(inflater, R.layout.item_text_setting, null, false, component);
  }

  public static ItemTextSettingBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from item_text_setting elsewhere.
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
  public static ItemTextSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_text_setting. The root of another layout
    // yields a different binding type.
    return (ItemTextSettingBinding)bind(component, view, R.layout.item_text_setting);
  }
}
