package com.raldetor.luping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldetor.luping.R;

/**
 * Binding for activity_audio_type_trans with a search field and a list.
 */
public abstract class ActivityAudioTypeTransBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvItem;

  /**
   * Argument order must match the slots passed by the subclass.
   */
  protected ActivityAudioTypeTransBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, RecyclerView rvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvItem = rvItem;
  }

  /**
   * Uses the default component with the caller's parent and attach choice.
   */
  @NonNull
  public static ActivityAudioTypeTransBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityAudioTypeTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is fixed to activity_audio_type_trans.
    return ViewDataBinding.<ActivityAudioTypeTransBinding>inflateInternal(inflater, R.layout.activity_audio_type_trans, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent.
   */
  @NonNull
  public static ActivityAudioTypeTransBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityAudioTypeTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioTypeTransBinding>inflateInternal(inflater, R.layout.activity_audio_type_trans, null, false, component);
  }

  /**
   * The view must come from activity_audio_type_trans or the cast fails.
   */
  public static ActivityAudioTypeTransBinding bind(@NonNull View view) {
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
  public static ActivityAudioTypeTransBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAudioTypeTransBinding)bind(component, view, R.layout.activity_audio_type_trans);
  }
}
