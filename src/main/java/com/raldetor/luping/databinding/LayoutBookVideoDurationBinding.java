package com.raldetor.luping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldetor.luping.R;
import com.raldetor.luping.widget.text_seek_bar.TextSeekBar;

/**
 * Binding for layout_book_video_duration, the duration panel of the book-video editor.
 */
public abstract class LayoutBookVideoDurationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCommit;

  @NonNull
  public final TextSeekBar sbPosition;

  @NonNull
  public final TextView tvDuration;

  /**
   * The implementation passes sbPosition before tvDuration to match this order, even though their
   * slots are reversed.
   */
  protected LayoutBookVideoDurationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivCommit, TextSeekBar sbPosition, TextView tvDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivCommit = ivCommit;
    this.sbPosition = sbPosition;
    this.tvDuration = tvDuration;
  }

  @NonNull
  public static LayoutBookVideoDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component, which is null if none was set.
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
  public static LayoutBookVideoDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only shapes the layout params and the returned root stays
    // detached.
    return ViewDataBinding.<LayoutBookVideoDurationBinding>inflateInternal(inflater, R.layout.layout_book_video_duration, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBookVideoDurationBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static LayoutBookVideoDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's XML layout params are not resolved until the view is added
    // somewhere.
    return ViewDataBinding.<LayoutBookVideoDurationBinding>inflateInternal(inflater, R.layout.layout_book_video_duration, null, false, component);
  }

  public static LayoutBookVideoDurationBinding bind(@NonNull View view) {
    // Wraps a view that was inflated from layout_book_video_duration elsewhere.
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
  public static LayoutBookVideoDurationBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when view is the root of layout_book_video_duration. Any other layout's root
    // gives a different binding type.
    return (LayoutBookVideoDurationBinding)bind(component, view, R.layout.layout_book_video_duration);
  }
}
