/*
 * Connects VideoListFragment's view fields to the views in its layout by id and routes clicks on
 * the choose-all and delete views to the fragment's onViewClicked. The constructor fills every
 * field and sets both listeners, and unbind clears them again, so each runs once, in that order.
 */
package com.raldetor.luping.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetor.luping.R;

public class VideoListFragment_ViewBinding implements Unbinder {
  private VideoListFragment target;

  /**
   * These two fields keep the clickable views so unbind can remove their listeners.
   */
  private View view7f0903ea;

  private View view7f0903ec;

  public VideoListFragment_ViewBinding(final VideoListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type, naming the field in its message.
    target.videolistEmpty = Utils.findRequiredViewAsType(source, R.id.videolist_empty, "field 'videolistEmpty'", LinearLayout.class);
    target.videolistRv = Utils.findRequiredViewAsType(source, R.id.videolist_rv, "field 'videolistRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.videolist_chooseall, "field 'videolistChooseall' and method 'onViewClicked'");
    target.videolistChooseall = Utils.castView(view, R.id.videolist_chooseall, "field 'videolistChooseall'", TextView.class);
    view7f0903ea = view;
    // DebouncingOnClickListener drops a click arriving right after another, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.videolist_delete, "field 'videolistDelete' and method 'onViewClicked'");
    target.videolistDelete = Utils.castView(view, R.id.videolist_delete, "field 'videolistDelete'", TextView.class);
    view7f0903ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videolistChoosell = Utils.findRequiredViewAsType(source, R.id.videolist_choosell, "field 'videolistChoosell'", LinearLayout.class);
    target.videolistSrl = Utils.findRequiredViewAsType(source, R.id.videolist_srl, "field 'videolistSrl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoListFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videolistEmpty = null;
    target.videolistRv = null;
    target.videolistChooseall = null;
    target.videolistDelete = null;
    target.videolistChoosell = null;
    target.videolistSrl = null;

    // Removing the listeners stops the views from holding the fragment after its fields are
    // cleared.
    view7f0903ea.setOnClickListener(null);
    view7f0903ea = null;
    view7f0903ec.setOnClickListener(null);
    view7f0903ec = null;
  }
}
