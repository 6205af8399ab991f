/*
 * Connects a FirstActivity to its layout. btn and checkAgree are stored in its fields, and clicks
 * on btn, xieyi and yinsi all go to onViewClicked. unbind() clears the two fields and the three
 * listeners, once.
 */
package com.raldetor.luping.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetor.luping.R;

public class FirstActivity_ViewBinding implements Unbinder {
  private FirstActivity target;

  /**
   * view7f090082, view7f090413 and view7f090417 keep the btn, xieyi and yinsi views so unbind()
   * can remove their listeners.
   */
  private View view7f090082;

  private View view7f090413;

  private View view7f090417;

  public FirstActivity_ViewBinding(FirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FirstActivity_ViewBinding(final FirstActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn, "field 'btnStart' and method 'onViewClicked'");
    // btnStart is typed as a plain View, so the found view is stored without a cast.
    target.btnStart = view;
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkAgree = Utils.findRequiredViewAsType(source, R.id.checkAgree, "field 'checkAgree'", CheckBox.class);
    // xieyi and yinsi are looked up only for their click listeners; the activity has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'onViewClicked'");
    view7f090413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi, "method 'onViewClicked'");
    view7f090417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FirstActivity target = this.target;
    // A repeat call throws here rather than failing on the nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStart = null;
    target.checkAgree = null;

    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f090413.setOnClickListener(null);
    view7f090413 = null;
    view7f090417.setOnClickListener(null);
    view7f090417 = null;
  }
}
