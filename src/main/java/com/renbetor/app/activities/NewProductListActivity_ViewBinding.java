/*
 * Wires NewProductListActivity's bound fields to views in its window and routes clicks on the back
 * icon to its onViewClicked; unbind releases both. The one-argument constructor uses the
 * activity's decor view as the search root.
 */
package com.renbetor.app.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.app.R;

public class NewProductListActivity_ViewBinding implements Unbinder {
  private NewProductListActivity target;

  private View backIVClickView;

  @UiThread
  public NewProductListActivity_ViewBinding(NewProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProductListActivity_ViewBinding(final NewProductListActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when a view id is absent or of the wrong type, so a mismatched layout
    // fails at bind time.
    target.productRV = Utils.findRequiredViewAsType(source, R.id.productRV, "field 'productRV'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onViewClicked'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVClickView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProductListActivity target = this.target;
    // The target is cleared here, so a second unbind throws instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productRV = null;
    target.mProgressBar = null;
    target.backIV = null;

    // Removing the listener stops the view holding a reference to the activity.
    backIVClickView.setOnClickListener(null);
    backIVClickView = null;
  }
}
