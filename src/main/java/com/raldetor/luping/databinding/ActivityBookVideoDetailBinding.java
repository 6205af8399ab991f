/*
 * Declares the typed view fields and the vm slot for the activity_book_video_detail layout, plus
 * static entry points that inflate the layout or bind an existing view. The overloads without a
 * component supply DataBindingUtil's default component. The constructor stores the views it
 * receives and registers the two included-layout bindings as children of this one. setVm is
 * abstract, and ActivityBookVideoDetailBindingImpl implements it by storing the BookVideoDetailVM,
 * setting a dirty bit and requesting a rebind.
 */
package com.raldetor.luping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldetor.luping.R;
import com.raldetor.luping.book_video_detail.BookVideoDetailVM;

public abstract class ActivityBookVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Child binding for an included layout, held as a binding rather than as a view.
   */
  @NonNull
  public final LayoutBookVideoColorBinding layoutColor;

  @NonNull
  public final LayoutBookVideoDurationBinding layoutDuration;

  /**
   * Typed only as View, so the caller gets no subtype-specific methods without a cast.
   */
  @NonNull
  public final View layoutText;

  @NonNull
  public final LinearLayout llDone;

  @NonNull
  public final LinearLayout llImgText;

  @NonNull
  public final RecyclerView rvDeal;

  /**
   * Written by the subclass in setVm. Until then, getVm returns null.
   */
  @Bindable
  protected BookVideoDetailVM mVm;

  protected ActivityBookVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ConstraintLayout clTitle, ImageView ivPlay,
                                           LayoutBookVideoColorBinding layoutColor,
                                           LayoutBookVideoDurationBinding layoutDuration, View layoutText,
                                           LinearLayout llDone, LinearLayout llImgText, RecyclerView rvDeal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivPlay = ivPlay;
    this.layoutColor = layoutColor;
    // Makes this binding the container of the child, so a rebind request from the child is handled
    // by this binding.
    setContainedBinding(this.layoutColor);
    this.layoutDuration = layoutDuration;
    setContainedBinding(this.layoutDuration);
    this.layoutText = layoutText;
    this.llDone = llDone;
    this.llImgText = llImgText;
    this.rvDeal = rvDeal;
  }

  public abstract void setVm(@Nullable BookVideoDetailVM vm);

  @Nullable
  public BookVideoDetailVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityBookVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component for the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout parameters, and it is attached only when attachToRoot is true.
    return ViewDataBinding.<ActivityBookVideoDetailBinding>inflateInternal(inflater, R.layout.activity_book_video_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivityBookVideoDetailBinding>inflateInternal(inflater, R.layout.activity_book_video_detail, null, false, component);
  }

  @NonNull
  public static ActivityBookVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from activity_book_video_detail. The cast
    // depends on the view coming from that layout.
    return (ActivityBookVideoDetailBinding)bind(component, view, R.layout.activity_book_video_detail);
  }
}
