package com.raldetor.luping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.rongi.rotate_layout.layout.RotateLayout;
import com.raldetor.luping.R;

/**
 * Binding for layout_tici_floating, the floating prompter window.
 */
public abstract class LayoutTiciFloatingBinding extends ViewDataBinding {
  /**
   * Each field is set once by the constructor and is non-null because its view carries an id in
   * layout_tici_floating.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAdjust;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFolder;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final ImageView ivZoom;

  @NonNull
  public final RotateLayout rotateLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * tvInfo and tvTimeCount are plain TextViews; the binding sets no text on them.
   */
  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTimeCount;

  /**
   * viewLeft, viewMove and viewRight are typed as View, so only View methods are reachable without
   * a cast.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewMove;

  @NonNull
  public final View viewRight;

  /**
   * The view parameters come in alphabetical order of their ids, matching the fields. The
   * implementation must pass its slots in this same order.
   */
  protected LayoutTiciFloatingBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, ImageView ivAdjust, ImageView ivClose, ImageView ivFolder, ImageView ivPlay, ImageView ivRotate, ImageView ivZoom, RotateLayout rotateLayout, NestedScrollView scrollView, TextView tvInfo, TextView tvTimeCount, View viewLeft, View viewMove, View viewRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivAdjust = ivAdjust;
    this.ivClose = ivClose;
    this.ivFolder = ivFolder;
    this.ivPlay = ivPlay;
    this.ivRotate = ivRotate;
    this.ivZoom = ivZoom;
    this.rotateLayout = rotateLayout;
    this.scrollView = scrollView;
    this.tvInfo = tvInfo;
    this.tvTimeCount = tvTimeCount;
    this.viewLeft = viewLeft;
    this.viewMove = viewMove;
    this.viewRight = viewRight;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless one is set through
   * DataBindingUtil.
   */
  @NonNull
  public static LayoutTiciFloatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static LayoutTiciFloatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view stays
    // detached.
    return ViewDataBinding.<LayoutTiciFloatingBinding>inflateInternal(inflater, R.layout.layout_tici_floating, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout_* attributes get no LayoutParams until it is added to
   * a container.
   */
  @NonNull
  public static LayoutTiciFloatingBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static LayoutTiciFloatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTiciFloatingBinding>inflateInternal(inflater, R.layout.layout_tici_floating, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_tici_floating, still carrying that layout's
   * tag.
   */
  public static LayoutTiciFloatingBinding bind(@NonNull View view) {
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
  public static LayoutTiciFloatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because layout_tici_floating maps to this binding type.
    return (LayoutTiciFloatingBinding)bind(component, view, R.layout.layout_tici_floating);
  }
}
