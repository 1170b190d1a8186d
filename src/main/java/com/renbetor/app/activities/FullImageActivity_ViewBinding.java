/*
 * Wires FullImageActivity's image view and close icon from a view tree, and forwards close clicks
 * to the activity's onViewClicked. unbind clears both fields and the listener, and can run only
 * once.
 */
package com.renbetor.app.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.app.R;

public class FullImageActivity_ViewBinding implements Unbinder {
  private FullImageActivity target;

  private View closeIVView;

  public FullImageActivity_ViewBinding(FullImageActivity target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public FullImageActivity_ViewBinding(final FullImageActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups stop binding with an error if the layout lacks one of these ids.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.closeIV, "field 'closeIV' and method 'onViewClicked'");
    target.closeIV = Utils.castView(view, R.id.closeIV, "field 'closeIV'", ImageView.class);
    closeIVView = view;
    // The debouncing listener ignores a repeat tap that arrives before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FullImageActivity target = this.target;
    // target is nulled before the fields are cleared, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image1 = null;
    target.closeIV = null;

    // Detaching the listener frees the reference its anonymous class holds to the activity.
    closeIVView.setOnClickListener(null);
    closeIVView = null;
  }
}
