/*
 * Connects SequenceActivity's fields to views found in a source view and routes both click
 * listeners to the same target method. The view IDs tell the target's handler which button was
 * pressed. unbind reverses every step: it clears the fields and detaches the listeners it
 * attached.
 */
package com.raldetor.luping.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetor.luping.R;
import com.raldetor.luping.widget.ResizeAbleSurfaceView;

/**
 * Binds SequenceActivity's views and routes the back and save clicks to its onViewClicked.
 */
public class SequenceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind is detected.
   */
  private SequenceActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View view7f0902a1;

  private View view7f0902a3;

  public SequenceActivity_ViewBinding(SequenceActivity target) {
    // When bound from the activity, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SequenceActivity_ViewBinding(final SequenceActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if a view is absent or has another type; the quoted text
    // names the field in that error.
    target.sequenceSv = Utils.findRequiredViewAsType(source, R.id.sequence_sv, "field 'sequenceSv'", ResizeAbleSurfaceView.class);
    target.sequenceStart = Utils.findRequiredViewAsType(source, R.id.sequence_start, "field 'sequenceStart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sequence_back, "field 'sequenceBack' and method 'onViewClicked'");
    target.sequenceBack = Utils.castView(view, R.id.sequence_back, "field 'sequenceBack'", ImageView.class);
    view7f0902a1 = view;
    // The debouncing listener drops a click that comes right after another one, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sequence_save, "field 'sequenceSave' and method 'onViewClicked'");
    target.sequenceSave = Utils.castView(view, R.id.sequence_save, "field 'sequenceSave'", TextView.class);
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sequenceRv = Utils.findRequiredViewAsType(source, R.id.sequence_rv, "field 'sequenceRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SequenceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sequenceSv = null;
    target.sequenceStart = null;
    target.sequenceBack = null;
    target.sequenceSave = null;
    target.sequenceRv = null;

    // The listeners hold the target, so they are removed here along with the fields.
    view7f0902a1.setOnClickListener(null);
    view7f0902a1 = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
  }
}
