/*
 * Declares the view fields and factory methods of the word-to-audio screen's binding. Each public
 * field holds one view from the layout and is set once in the constructor, while mVm holds the
 * bound WordToAudioVM. Every inflate and bind method goes through ViewDataBinding with
 * R.layout.activity_word_to_audio. The data binding library then returns the concrete subclass,
 * which implements setVm and the update logic.
 */
package com.raldetor.luping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.yanjingtp.utils.widget.EditTextWithScrollView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenrolin.jianying.word_to_audio.WordToAudioVM;
import com.raldetor.luping.R;
import com.raldetor.luping.widget.text_seek_bar.TextSeekBar;

public abstract class ActivityWordToAudioBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnTry;

  @NonNull
  public final Button btnTryDone;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditTextWithScrollView etInfo;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * Holds the binding of the included reminder layout rather than a plain view; it keeps its own
   * variables and dirty state.
   */
  @NonNull
  public final LayoutRemindVipBinding remindVip;

  @NonNull
  public final TextSeekBar sbSound;

  @NonNull
  public final SeekBar sbTextSize;

  @NonNull
  public final TextSeekBar sbTone;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SlidingTabLayout stLayout;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvImportDoc;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only read through getVm here. Subclasses assign it in setVm, which also notifies listeners of
   * the change.
   */
  @Bindable
  protected WordToAudioVM mVm;

  protected ActivityWordToAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, Button btnTry, Button btnTryDone, ConstraintLayout clTitle,
      EditTextWithScrollView etInfo, LinearLayout llSetting, LayoutRemindVipBinding remindVip,
      TextSeekBar sbSound, SeekBar sbTextSize, TextSeekBar sbTone, NestedScrollView scrollView,
      SlidingTabLayout stLayout, TextView tvEndTime, TextView tvImportDoc, TextView tvStartTime,
      TextView tvTitle, View viewLine, View viewLine2, ViewPager viewPager) {
    // _localFieldCount sizes the parent's table of observed fields, one entry per observable the
    // layout reads.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnTry = btnTry;
    this.btnTryDone = btnTryDone;
    this.clTitle = clTitle;
    this.etInfo = etInfo;
    this.llSetting = llSetting;
    this.remindVip = remindVip;
    // Registers the included binding as a child, so a rebind requested by the child is routed
    // through this binding.
    setContainedBinding(this.remindVip);
    this.sbSound = sbSound;
    this.sbTextSize = sbTextSize;
    this.sbTone = sbTone;
    this.scrollView = scrollView;
    this.stLayout = stLayout;
    this.tvEndTime = tvEndTime;
    this.tvImportDoc = tvImportDoc;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable WordToAudioVM Vm);

  @Nullable
  public WordToAudioVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWordToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; attachToRoot decides whether the new views
    // are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWordToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWordToAudioBinding>inflateInternal(inflater, R.layout.activity_word_to_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWordToAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: nothing is attached, and no container supplies layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWordToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWordToAudioBinding>inflateInternal(inflater, R.layout.activity_word_to_audio, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_word_to_audio; the cast holds only if the view
   * really came from that layout.
   */
  public static ActivityWordToAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWordToAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWordToAudioBinding)bind(component, view, R.layout.activity_word_to_audio);
  }
}
