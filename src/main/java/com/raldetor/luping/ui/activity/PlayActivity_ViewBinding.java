/*
 * Butter Knife binding that looks up PlayActivity's surface, buttons, seek bar and time labels in
 * a view tree and assigns them to the activity's fields. It also routes clicks on the back button
 * to onViewClicked. unbind clears every field and removes the click listener.
 */
package com.raldetor.luping.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetor.luping.R;
import com.raldetor.luping.widget.ResizeAbleSurfaceView;

public class PlayActivity_ViewBinding implements Unbinder {
  private PlayActivity target;

  /**
   * Keeps the back view so unbind can detach its click listener after the target field is cleared.
   */
  private View palyBackView;

  public PlayActivity_ViewBinding(PlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayActivity_ViewBinding(final PlayActivity target, View source) {
    this.target = target;

    target.palySv = Utils.findRequiredViewAsType(source, R.id.paly_sv, "field 'palySv'", ResizeAbleSurfaceView.class);
    target.palyStart = Utils.findRequiredViewAsType(source, R.id.paly_start, "field 'palyStart'", ImageView.class);
    View view;
    // The view is found once and then cast, because the same view serves as both the palyBack
    // field and the click source for onViewClicked.
    view = Utils.findRequiredView(source, R.id.paly_back, "field 'palyBack' and method 'onViewClicked'");
    target.palyBack = Utils.castView(view, R.id.paly_back, "field 'palyBack'", ImageView.class);
    palyBackView = view;
    // Butter Knife's debouncing listener filters rapid repeated clicks before passing them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.palySeekbar = Utils.findRequiredViewAsType(source, R.id.paly_seekbar, "field 'palySeekbar'", SeekBar.class);
    target.palyCurrentTime = Utils.findRequiredViewAsType(source, R.id.paly_currentTime, "field 'palyCurrentTime'", TextView.class);
    target.palyAllTime = Utils.findRequiredViewAsType(source, R.id.paly_allTime, "field 'palyAllTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.palySv = null;
    target.palyStart = null;
    target.palyBack = null;
    target.palySeekbar = null;
    target.palyCurrentTime = null;
    target.palyAllTime = null;

    // Removes the listener so the view no longer holds a callback into the activity.
    palyBackView.setOnClickListener(null);
    palyBackView = null;
  }
}
