/*
 * Binds and releases the two views of NotificationFragment: the constructor looks up the list and
 * progress bar in the inflated view and stores them in the fragment's fields, and unbind clears
 * them again.
 */
package com.renbetor.app.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetor.app.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong type, so the layout must
    // contain both views.
    target.mRecycleViewRV = Utils.findRequiredViewAsType(source, R.id.mRecycleViewRV, "field 'mRecycleViewRV'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleViewRV = null;
    target.mProgressBar = null;
  }
}
