/*
 * Binds HomeFragment's two RecyclerViews and progress bar to views in an inflated layout, and
 * nulls them on unbind. A binding object can be unbound only once.
 */
package com.renbetor.app.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetor.app.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each lookup finds the view by id and checks its type, failing at once if the layout lacks it.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mTopRecycleViewRV = Utils.findRequiredViewAsType(source, R.id.mTopRecycleViewRV, "field 'mTopRecycleViewRV'", RecyclerView.class);
    target.mRecyclerViewRV = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewRV, "field 'mRecyclerViewRV'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw.
    this.target = null;

    target.mTopRecycleViewRV = null;
    target.mRecyclerViewRV = null;
    target.mProgressBar = null;
  }
}
