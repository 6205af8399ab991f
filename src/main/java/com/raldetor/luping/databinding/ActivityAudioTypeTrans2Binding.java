package com.raldetor.luping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldetor.luping.R;

/**
 * Binding for activity_audio_type_trans2; each field is a view with an id in that layout.
 */
public abstract class ActivityAudioTypeTrans2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final RecyclerView rvSort;

  @NonNull
  public final TextView tvAudio;

  /**
   * Views arrive in the order the subclass maps them; swapping arguments would assign the wrong
   * views.
   */
  protected ActivityAudioTypeTrans2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivAudio, ImageView ivBack, RecyclerView rvItem,
      RecyclerView rvSort, TextView tvAudio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivAudio = ivAudio;
    this.ivBack = ivBack;
    this.rvItem = rvItem;
    this.rvSort = rvSort;
    this.tvAudio = tvAudio;
  }

  /**
   * Uses the default binding component and keeps the given attach behaviour.
   */
  @NonNull
  public static ActivityAudioTypeTrans2Binding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityAudioTypeTrans2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is tied to activity_audio_type_trans2; the returned binding type must match that
    // layout.
    return ViewDataBinding.<ActivityAudioTypeTrans2Binding>inflateInternal(inflater, R.layout.activity_audio_type_trans2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so layout params from a parent are not
   * applied.
   */
  @NonNull
  public static ActivityAudioTypeTrans2Binding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityAudioTypeTrans2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioTypeTrans2Binding>inflateInternal(inflater, R.layout.activity_audio_type_trans2, null, false, component);
  }

  /**
   * Binds an already inflated view; it must come from activity_audio_type_trans2 or the cast
   * fails.
   */
  public static ActivityAudioTypeTrans2Binding bind(@NonNull View view) {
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
  public static ActivityAudioTypeTrans2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast relies on the layout id matching this binding class.
    return (ActivityAudioTypeTrans2Binding)bind(component, view, R.layout.activity_audio_type_trans2);
  }
}
