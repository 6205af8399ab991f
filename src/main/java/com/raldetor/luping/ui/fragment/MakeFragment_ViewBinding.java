/*
 * Attaches a debouncing click listener to each of MakeFragment's ten tool views, each forwarding
 * to onViewClicked, and removes them again in unbind. No fragment fields are assigned, so the
 * binding keeps each view itself purely to detach its listener later. The constructor must run
 * against a layout holding all ten ids, and unbind may run only once.
 */
package com.raldetor.luping.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetor.luping.R;

public class MakeFragment_ViewBinding implements Unbinder {
  private MakeFragment target;

  private View tiquwenanView;

  private View biaotiView;

  private View shudanView;

  private View aiView;

  private View sucaiView;

  private View qushuiyinView;

  private View wenankuView;

  private View audioToWordView;

  private View imgToWordView;

  private View audioTiquView;

  public MakeFragment_ViewBinding(final MakeFragment target, View source) {
    this.target = target;

    // Views are looked up in a different order from the @OnClick list, which has no effect because
    // each listener only forwards the view to onViewClicked.
    View view;
    // The description names only the method because no field receives this view; a missing id
    // throws with it before any later listener is attached.
    view = Utils.findRequiredView(source, R.id.tiquwenan, "method 'onViewClicked'");
    tiquwenanView = view;
    // The listener captures the final target parameter rather than reading this.target, so it
    // keeps calling the fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.biaoti, "method 'onViewClicked'");
    biaotiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shudan, "method 'onViewClicked'");
    shudanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ai, "method 'onViewClicked'");
    aiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sucai, "method 'onViewClicked'");
    sucaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qushuiyin, "method 'onViewClicked'");
    qushuiyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wenanku, "method 'onViewClicked'");
    wenankuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_to_word, "method 'onViewClicked'");
    audioToWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_to_word, "method 'onViewClicked'");
    imgToWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_tiqu, "method 'onViewClicked'");
    audioTiquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Unlike the other bindings, there are no fragment fields to clear, so target is checked and
    // nulled directly without a local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;



    // Removing each listener drops the views' references to the fragment captured in the
    // constructor.
    tiquwenanView.setOnClickListener(null);
    tiquwenanView = null;
    biaotiView.setOnClickListener(null);
    biaotiView = null;
    shudanView.setOnClickListener(null);
    shudanView = null;
    aiView.setOnClickListener(null);
    aiView = null;
    sucaiView.setOnClickListener(null);
    sucaiView = null;
    qushuiyinView.setOnClickListener(null);
    qushuiyinView = null;
    wenankuView.setOnClickListener(null);
    wenankuView = null;
    audioToWordView.setOnClickListener(null);
    audioToWordView = null;
    imgToWordView.setOnClickListener(null);
    imgToWordView = null;
    // Ten views were bound and ten are released; a view added to the constructor needs a matching
    // pair of lines here.
    audioTiquView.setOnClickListener(null);
    audioTiquView = null;
  }
}
