/*
 * Connects an EditActivity to its layout. The constructor looks up eight views by id into the
 * activity's fields and sends clicks on cut_back and edit_start to onViewClicked. unbind() clears
 * those fields, removes both listeners, and may run only once.
 */
package com.raldetor.luping.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetor.luping.R;
import com.raldetor.luping.widget.ResizeAbleSurfaceView;

public class EditActivity_ViewBinding implements Unbinder {
  private EditActivity target;

  /**
   * view7f0900df and view7f090112 hold the cut_back and edit_start views so unbind() can detach
   * their listeners after the activity fields are cleared.
   */
  private View view7f0900df;

  private View view7f090112;

  public EditActivity_ViewBinding(EditActivity target) {
    // Searches the window's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cut_back, "field 'cutBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView; findRequiredView has already failed
    // with the description text if the id was missing.
    target.cutBack = Utils.castView(view, R.id.cut_back, "field 'cutBack'", ImageView.class);
    view7f0900df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSv = Utils.findRequiredViewAsType(source, R.id.edit_sv, "field 'editSv'", ResizeAbleSurfaceView.class);
    view = Utils.findRequiredView(source, R.id.edit_start, "field 'editStart' and method 'onViewClicked'");
    target.editStart = Utils.castView(view, R.id.edit_start, "field 'editStart'", ImageView.class);
    view7f090112 = view;
    // Both click paths go through a debouncing listener, so a fast double tap on edit_start
    // toggles playback once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editRv = Utils.findRequiredViewAsType(source, R.id.edit_rv, "field 'editRv'", RecyclerView.class);
    target.palySeekbar = Utils.findRequiredViewAsType(source, R.id.paly_seekbar, "field 'palySeekbar'", SeekBar.class);
    target.palyCurrentTime = Utils.findRequiredViewAsType(source, R.id.paly_currentTime, "field 'palyCurrentTime'", TextView.class);
    target.palyAllTime = Utils.findRequiredViewAsType(source, R.id.paly_allTime, "field 'palyAllTime'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditActivity target = this.target;
    // Guards against a second call, which would otherwise reach the already nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cutBack = null;
    target.editSv = null;
    target.editStart = null;
    target.editRv = null;
    target.palySeekbar = null;
    target.palyCurrentTime = null;
    target.palyAllTime = null;
    target.cover = null;

    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
  }
}
