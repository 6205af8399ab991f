/*
 * Connects fifteen HomeFragment view fields to views in an inflated layout and attaches a click
 * listener to eight views, each forwarding to the fragment's single onViewClicked. Three views
 * (home_direction, home_record and tv_complete) are both stored and clickable. tv_save,
 * ll_direction, ll_definition, ll_voice and banner are only clickable, and they are kept here
 * solely so unbind can detach them. unbind clears every field and listener in one pass and may be
 * called only once.
 */
package com.raldetor.luping.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.raldetor.luping.R;
import com.raldetor.luping.widget.SwitchButton;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View homeDirectionView;

  private View homeRecordView;

  private View tvCompleteView;

  private View saveView;

  private View llDirectionView;

  private View llDefinitionView;

  private View llVoiceView;

  private View bannerView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for every view that needs both a lookup and a listener.
    // Fields without listeners use findRequiredViewAsType, which looks up and type-checks in one
    // call.
    View view;
    target.homeDefinition = Utils.findRequiredViewAsType(source, R.id.home_definition, "field 'homeDefinition'", SegmentTabLayout.class);
    target.homeVoice = Utils.findRequiredViewAsType(source, R.id.home_voice, "field 'homeVoice'", SegmentTabLayout.class);
    target.homeSuspension = Utils.findRequiredViewAsType(source, R.id.home_suspension, "field 'homeSuspension'", SegmentTabLayout.class);
    // A missing id throws here with this description, and castView then throws if the view is not
    // a LinearLayout, so the layout must match these types exactly.
    view = Utils.findRequiredView(source, R.id.home_direction, "field 'homeDirection' and method 'onViewClicked'");
    target.homeDirection = Utils.castView(view, R.id.home_direction, "field 'homeDirection'", LinearLayout.class);
    homeDirectionView = view;
    // Every listener forwards to the same method, so onViewClicked has to tell these eight views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.homeDirectionIv = Utils.findRequiredViewAsType(source, R.id.home_direction_iv, "field 'homeDirectionIv'", ImageView.class);
    target.homeDirectionTv = Utils.findRequiredViewAsType(source, R.id.home_direction_tv, "field 'homeDirectionTv'", TextView.class);
    target.homeRecordtime = Utils.findRequiredViewAsType(source, R.id.home_recordtime, "field 'homeRecordtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_record, "field 'homeRecord' and method 'onViewClicked'");
    target.homeRecord = Utils.castView(view, R.id.home_record, "field 'homeRecord'", ImageView.class);
    homeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.homeDirectionTab = Utils.findRequiredViewAsType(source, R.id.home_direction_tab, "field 'homeDirectionTab'", SegmentTabLayout.class);
    // The custom SwitchButton is type-checked like the library views; a layout that uses another
    // class for switchBtn fails at this line.
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchBtn'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDirection = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'tvDirection'", TextView.class);
    target.tvDefinition = Utils.findRequiredViewAsType(source, R.id.tv_definition, "field 'tvDefinition'", TextView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.ivSwitch, "field 'ivSwitch'", ImageView.class);
    // The description names only the method, so a missing tv_save is reported as a click handler
    // that cannot be bound.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_direction, "method 'onViewClicked'");
    llDirectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_definition, "method 'onViewClicked'");
    llDefinitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice, "method 'onViewClicked'");
    llVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // banner is the last lookup, so a layout missing it fails only after all earlier fields are
    // already set on the fragment.
    view = Utils.findRequiredView(source, R.id.banner, "method 'onViewClicked'");
    bannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is copied to a local and nulled before any clearing, so a repeat call stops here
    // instead of clearing an already-cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer holds any of the bound views.
    target.homeDefinition = null;
    target.homeVoice = null;
    target.homeSuspension = null;
    target.homeDirection = null;
    target.homeDirectionIv = null;
    target.homeDirectionTv = null;
    target.homeRecordtime = null;
    target.homeRecord = null;
    target.homeDirectionTab = null;
    target.switchBtn = null;
    target.tvComplete = null;
    target.tvDirection = null;
    target.tvDefinition = null;
    target.tvVoice = null;
    target.ivSwitch = null;

    // Each listener's anonymous class captures the fragment, so detaching them drops the views'
    // references back to it.
    homeDirectionView.setOnClickListener(null);
    homeDirectionView = null;
    homeRecordView.setOnClickListener(null);
    homeRecordView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    llDirectionView.setOnClickListener(null);
    llDirectionView = null;
    llDefinitionView.setOnClickListener(null);
    llDefinitionView = null;
    llVoiceView.setOnClickListener(null);
    llVoiceView = null;
    bannerView.setOnClickListener(null);
    bannerView = null;
  }
}
