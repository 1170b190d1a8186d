/*
 * Binds the dealer and customer rows of RoleSelectActivity to its fields and sends clicks on
 * either to its onViewClicked, then clears both in unbind. The single-argument constructor
 * searches from the window's decor view, so it needs the content view already set.
 */
package com.renbetor.app.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.app.R;

public class RoleSelectActivity_ViewBinding implements Unbinder {
  private RoleSelectActivity target;

  private View dealorRLView;

  private View customerRLView;

  public RoleSelectActivity_ViewBinding(RoleSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoleSelectActivity_ViewBinding(final RoleSelectActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the same view is then cast, stored and given a debounced
    // click listener.
    view = Utils.findRequiredView(source, R.id.dealorRL, "field 'dealorRL' and method 'onViewClicked'");
    target.dealorRL = Utils.castView(view, R.id.dealorRL, "field 'dealorRL'", RelativeLayout.class);
    dealorRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customerRL, "field 'customerRL' and method 'onViewClicked'");
    target.customerRL = Utils.castView(view, R.id.customerRL, "field 'customerRL'", RelativeLayout.class);
    customerRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoleSelectActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dealorRL = null;
    target.customerRL = null;

    // Dropping the listeners stops the rows from keeping the activity reachable.
    dealorRLView.setOnClickListener(null);
    dealorRLView = null;
    customerRLView.setOnClickListener(null);
    customerRLView = null;
  }
}
