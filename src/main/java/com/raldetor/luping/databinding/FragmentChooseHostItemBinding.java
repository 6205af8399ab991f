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
import com.zenrolin.jianying.word_to_audio.WordToAudioVM;

/**
 * Binding for fragment_choose_host_item, the voice list of the text-to-speech screen.
 */
public abstract class FragmentChooseHostItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItem;

  /**
   * The view model shared with the text-to-speech screen. It is null until setVm is called.
   */
  @Bindable
  protected WordToAudioVM mVm;

  /**
   * _localFieldCount is the number of observable fields watched. rvItem is assigned once and never
   * changes.
   */
  protected FragmentChooseHostItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItem = rvItem;
  }

  /**
   * Takes null. The binding then has no view model.
   */
  public abstract void setVm(@Nullable WordToAudioVM vm);

  @Nullable
  public WordToAudioVM getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentChooseHostItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the application-wide default component. The result is never null.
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
  public static FragmentChooseHostItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_choose_host_item. With attachToRoot false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentChooseHostItemBinding>inflateInternal(inflater, R.layout.fragment_choose_host_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseHostItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentChooseHostItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no container layout parameters apply and the view is not attached.
    return ViewDataBinding.<FragmentChooseHostItemBinding>inflateInternal(inflater, R.layout.fragment_choose_host_item, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_choose_host_item layout.
   */
  public static FragmentChooseHostItemBinding bind(@NonNull View view) {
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
  public static FragmentChooseHostItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for the view belongs to
    // fragment_choose_host_item.
    return (FragmentChooseHostItemBinding)bind(component, view, R.layout.fragment_choose_host_item);
  }
}
