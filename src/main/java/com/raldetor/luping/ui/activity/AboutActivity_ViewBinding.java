/*
 * Connects an AboutActivity to its views. The constructor looks up each required id in a source
 * view and stores the result in the activity's fields, and unbind clears those fields again.
 * Binding from the activity alone uses its window's decor view as the source.
 */
package com.raldetor.luping.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldetor.luping.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup throws if its id is absent from source, so the layout must contain
   * all three ids.
   */
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.douying = Utils.findRequiredView(source, R.id.douying, "field 'douying'");
    target.tvIdentify = Utils.findRequiredView(source, R.id.tv_identify, "field 'tvIdentify'");
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.douying = null;
    target.tvIdentify = null;
  }
}
