/*
 * Binds a CustomerServiceActivity to its layout. It looks up five views into the activity's fields
 * and attaches a debouncing click listener to four views, each forwarding the click to
 * onViewClicked. It keeps its own references to those four clickable views so that unbind can
 * detach their listeners after clearing the activity's fields. unbind may succeed only once per
 * binding.
 */
package com.raldetor.luping.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetor.luping.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  /**
   * Clickable views are held here, separately from the target's fields, because fl_gzh and fl_gsgw
   * have no fields and unbind needs all four views to remove their listeners.
   */
  private View btnLeftClickView;

  private View gotoQQClickView;

  private View gzhView;

  private View gsgwView;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, and the message names both so that
    // a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    btnLeftClickView = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a rapid double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_QQ, "field 'tvQQ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goto_QQ, "field 'gotoQQ' and method 'onViewClicked'");
    target.gotoQQ = Utils.castView(view, R.id.goto_QQ, "field 'gotoQQ'", TextView.class);
    gotoQQClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    // fl_gzh is bound only for its click: the view is kept in gzhView but never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.fl_gzh, "method 'onViewClicked'");
    gzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_gsgw, "method 'onViewClicked'");
    gsgwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvQQ = null;
    target.gotoQQ = null;
    target.tvEmail = null;
    target.scroll = null;

    // Listeners are removed through the locally kept views, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from its view.
    btnLeftClickView.setOnClickListener(null);
    btnLeftClickView = null;
    gotoQQClickView.setOnClickListener(null);
    gotoQQClickView = null;
    gzhView.setOnClickListener(null);
    gzhView = null;
    gsgwView.setOnClickListener(null);
    gsgwView = null;
  }
}
