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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldetor.luping.R;
import com.raldetor.luping.bean.AudioBean2;

/**
 * Binding for item_audio_type_trans: one audio row with its player controls.
 */
public abstract class ItemAudioTypeTransBinding extends ViewDataBinding {
  /**
   * Final view references, assigned once from the mapped layout by the generated subclass.
   */
  @NonNull
  public final TextView btnTrans;

  /**
   * The root of the layout, held under its own name rather than as a private field.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final SeekBar sbPosition;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Backing field for getData; it stays null until setData is called.
   */
  @Bindable
  protected AudioBean2 mData;

  /**
   * The parameters run in alphabetical order by field name, not in slot order. The subclass must
   * pass its slots in this same order.
   */
  protected ItemAudioTypeTransBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnTrans, ConstraintLayout clRoot, ImageView iv, SeekBar sbPosition, TextView tvEndTime, TextView tvInfo, TextView tvName, TextView tvStartTime, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTrans = btnTrans;
    this.clRoot = clRoot;
    this.iv = iv;
    this.sbPosition = sbPosition;
    this.tvEndTime = tvEndTime;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
  }

  /**
   * Implemented by the generated subclass, which marks the data dirty and rebinds.
   */
  public abstract void setData(@Nullable AudioBean2 data);

  @Nullable
  public AudioBean2 getData() {
    return mData;
  }

  /**
   * Uses the default component, which may be null.
   */
  @NonNull
  public static ItemAudioTypeTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ItemAudioTypeTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioTypeTransBinding>inflateInternal(inflater, R.layout.item_audio_type_trans, root, attachToRoot, component);
  }

  /**
   * No parent and unattached, so parent layout params are not applied.
   */
  @NonNull
  public static ItemAudioTypeTransBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemAudioTypeTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioTypeTransBinding>inflateInternal(inflater, R.layout.item_audio_type_trans, null, false, component);
  }

  /**
   * The view must be the root of an item_audio_type_trans inflation for the cast to hold.
   */
  public static ItemAudioTypeTransBinding bind(@NonNull View view) {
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
  public static ItemAudioTypeTransBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAudioTypeTransBinding)bind(component, view, R.layout.item_audio_type_trans);
  }
}
