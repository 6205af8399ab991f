/*
 * Declares ten typed view fields and a GetAudioVM slot for the activity_get_audio layout, plus
 * static inflate and bind entry points. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads. Those call inflateInternal or bind with the
 * layout ID. setVm is abstract, so a concrete subclass decides how the object is stored and when
 * the views refresh.
 */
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

import com.zenrolin.jianying.get_audio.GetAudioVM;
import com.raldetor.luping.R;

/**
 * Base binding for activity_get_audio. Its vm type comes from the com.zenrolin.jianying package,
 * while R and this class live under com.raldetor.luping.
 */
public abstract class ActivityGetAudioBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRewind;

  @NonNull
  public final SeekBar sbPosition;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Stays null until a subclass assigns it in setVm.
   */
  @Bindable
  protected GetAudioVM mVm;

  /**
   * Each final view field is assigned once from the arguments, whose order must match the subclass
   * call. No included layouts are registered as children here.
   */
  protected ActivityGetAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout clTitle, ImageView iv, ImageView ivForward,
                                    ImageView ivPlay, ImageView ivRewind, SeekBar sbPosition,
                                    TextView tvEndTime, TextView tvSave, TextView tvShare,
                                    TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.iv = iv;
    this.ivForward = ivForward;
    this.ivPlay = ivPlay;
    this.ivRewind = ivRewind;
    this.sbPosition = sbPosition;
    this.tvEndTime = tvEndTime;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvStartTime = tvStartTime;
  }

  public abstract void setVm(@Nullable GetAudioVM vm);

  @Nullable
  public GetAudioVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityGetAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component for the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters, and it is attached only when attachToRoot is true.
    return ViewDataBinding.<ActivityGetAudioBinding>inflateInternal(inflater, R.layout.activity_get_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivityGetAudioBinding>inflateInternal(inflater, R.layout.activity_get_audio, null, false, component);
  }

  @NonNull
  public static ActivityGetAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_get_audio.
    return (ActivityGetAudioBinding)bind(component, view, R.layout.activity_get_audio);
  }
}
