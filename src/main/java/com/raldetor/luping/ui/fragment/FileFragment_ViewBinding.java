/*
 * Connects FileFragment's four view fields to views found in an inflated layout and routes clicks
 * on the menu and cancel views to its onViewClicked. unbind reverses every step and may run only
 * once.
 */
package com.raldetor.luping.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.raldetor.luping.R;

public class FileFragment_ViewBinding implements Unbinder {
  private FileFragment target;

  private View filesMenuView;

  private View filesCannelView;

  public FileFragment_ViewBinding(final FileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so the layout must
    // contain files_menu; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.files_menu, "field 'filesMenu' and method 'onViewClicked'");
    target.filesMenu = Utils.castView(view, R.id.files_menu, "field 'filesMenu'", TextView.class);
    filesMenuView = view;
    // The debouncing listener ignores further taps until it re-enables itself, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.filesTab = Utils.findRequiredViewAsType(source, R.id.files_tab, "field 'filesTab'", TabLayout.class);
    target.filesVp = Utils.findRequiredViewAsType(source, R.id.files_vp, "field 'filesVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.files_cannel, "field 'filesCannel' and method 'onViewClicked'");
    target.filesCannel = Utils.castView(view, R.id.files_cannel, "field 'filesCannel'", TextView.class);
    filesCannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FileFragment target = this.target;
    // Nulling target first makes a second unbind fail at this check instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filesMenu = null;
    target.filesTab = null;
    target.filesVp = null;
    target.filesCannel = null;

    // The anonymous listeners capture the fragment, so removing them drops the views' hold on it.
    filesMenuView.setOnClickListener(null);
    filesMenuView = null;
    filesCannelView.setOnClickListener(null);
    filesCannelView = null;
  }
}
