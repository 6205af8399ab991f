/*
 * Declares the typed view holder for the record-to-word screen layout. Inflating or binding the
 * layout creates a concrete subclass, and its constructor passes in each view that has an id;
 * these views are kept in final fields. The screen's RecordToWordVM is stored in mVm. setVm is
 * left to the subclass so it can mark bindings dirty and schedule a rebind, while getVm only reads
 * the field. Every static factory resolves to R.layout.activity_record_to_word, using the default
 * binding component when none is given.
 */
package com.raldetor.luping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.yanjingtp.utils.widget.EditTextWithScrollView;

import com.zenrolin.jianying.record_to_word.RecordToWordVM;
import com.raldetor.luping.R;
import com.raldetor.luping.widget.AudioWaveView;

public abstract class ActivityRecordToWordBinding extends ViewDataBinding {
  @NonNull
  public final AudioWaveView audioView;

  @NonNull
  public final TextView btnRecord;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout clStop;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditTextWithScrollView etInfo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvTrans;

  /**
   * Read by the subclass at each rebind and may be null. In that case the bound texts are set to
   * null and the back button's click listener is removed.
   */
  @Bindable
  protected RecordToWordVM mVm;

  /**
   * _localFieldCount is the number of observed LiveData slots the subclass needs (3 in the
   * concrete class: msg, time and transResult). The view fields are final, so a view cannot be
   * swapped once the binding is built.
   */
  protected ActivityRecordToWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioWaveView audioView, TextView btnRecord, TextView btnSave, ConstraintLayout clStop,
      ConstraintLayout clTitle, EditTextWithScrollView etInfo, NestedScrollView scrollView,
      TextView tvCopy, TextView tvImport, TextView tvLanguage, TextView tvTrans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioView = audioView;
    this.btnRecord = btnRecord;
    this.btnSave = btnSave;
    this.clStop = clStop;
    this.clTitle = clTitle;
    this.etInfo = etInfo;
    this.scrollView = scrollView;
    this.tvCopy = tvCopy;
    this.tvImport = tvImport;
    this.tvLanguage = tvLanguage;
    this.tvTrans = tvTrans;
  }

  public abstract void setVm(@Nullable RecordToWordVM vm);

  @Nullable
  public RecordToWordVM getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout params, and a null root supplies none.
   */
  @NonNull
  public static ActivityRecordToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordToWordBinding>inflateInternal(inflater, R.layout.activity_record_to_word, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached and its root layout params are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityRecordToWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordToWordBinding>inflateInternal(inflater, R.layout.activity_record_to_word, null, false, component);
  }

  /**
   * Binds an already inflated view. The result is cast to this type, so the view must come from
   * activity_record_to_word.
   */
  public static ActivityRecordToWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordToWordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecordToWordBinding)bind(component, view, R.layout.activity_record_to_word);
  }
}
