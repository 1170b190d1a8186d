/*
 * Binds AdminHomeFragment's list, empty-state text and footer progress bar from the inflated
 * layout, and sets those fields back to null on unbind.
 */
package com.renbetor.app.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetor.app.R;

public class AdminHomeFragment_ViewBinding implements Unbinder {
  private AdminHomeFragment target;

  public AdminHomeFragment_ViewBinding(AdminHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must contain all three views.
    target.mOrderRV = Utils.findRequiredViewAsType(source, R.id.mOrderRV, "field 'mOrderRV'", RecyclerView.class);
    target.dummyTV = Utils.findRequiredViewAsType(source, R.id.dummyTV, "field 'dummyTV'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AdminHomeFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderRV = null;
    target.dummyTV = null;
    target.mProgressBar = null;
  }
}
