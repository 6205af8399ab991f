/*
 * Connects a CutActivity to its layout. The constructor looks up eight views by id and stores them
 * in the activity's fields. Clicks on cut_back and cut_save are routed to the activity's
 * onViewClicked. unbind() undoes all of this once: it clears the fields, removes both listeners,
 * and throws if called again.
 */
package com.raldetor.luping.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.marvhong.videoeffect.GlVideoView;
import com.raldetor.luping.R;

public class CutActivity_ViewBinding implements Unbinder {
  private CutActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the cut_back view; view7f0900e2 does
   * the same for cut_save.
   */
  private View view7f0900df;

  private View view7f0900e2;

  public CutActivity_ViewBinding(CutActivity target) {
    // With no explicit root, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CutActivity_ViewBinding(final CutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.cut_back, "field 'cutBack' and method 'onViewClicked'");
    target.cutBack = Utils.castView(view, R.id.cut_back, "field 'cutBack'", ImageView.class);
    view7f0900df = view;
    // The debouncing listener drops repeated clicks that arrive before the main thread has moved
    // on, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cut_save, "field 'cutSave' and method 'onViewClicked'");
    target.cutSave = Utils.castView(view, R.id.cut_save, "field 'cutSave'", TextView.class);
    view7f0900e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cutVideo = Utils.findRequiredViewAsType(source, R.id.cut_video, "field 'cutVideo'", GlVideoView.class);
    target.cutVideoRl = Utils.findRequiredViewAsType(source, R.id.cut_video_rl, "field 'cutVideoRl'", RelativeLayout.class);
    target.cutTip = Utils.findRequiredViewAsType(source, R.id.cut_tip, "field 'cutTip'", TextView.class);
    target.cutRv = Utils.findRequiredViewAsType(source, R.id.cut_rv, "field 'cutRv'", RecyclerView.class);
    target.cutPotion = Utils.findRequiredViewAsType(source, R.id.cut_potion, "field 'cutPotion'", ImageView.class);
    target.cutSeekbarLl = Utils.findRequiredViewAsType(source, R.id.cut_seekbar_ll, "field 'cutSeekbarLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CutActivity target = this.target;
    // A second unbind() fails here instead of dereferencing listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cutBack = null;
    target.cutSave = null;
    target.cutVideo = null;
    target.cutVideoRl = null;
    target.cutTip = null;
    target.cutRv = null;
    target.cutPotion = null;
    target.cutSeekbarLl = null;

    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
  }
}
