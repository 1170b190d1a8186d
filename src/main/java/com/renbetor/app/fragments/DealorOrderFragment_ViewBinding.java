/*
 * Binds three view fields of DealorOrderFragment to views in an inflated layout, and nulls them
 * again on unbind. A binding object can be unbound only once.
 */
package com.renbetor.app.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetor.app.R;

public class DealorOrderFragment_ViewBinding implements Unbinder {
  private DealorOrderFragment target;

  /**
   * Each lookup finds the view by id and checks its type, failing at once if the layout lacks that
   * view.
   */
  public DealorOrderFragment_ViewBinding(DealorOrderFragment target, View source) {
    this.target = target;

    target.mOrderRV = Utils.findRequiredViewAsType(source, R.id.mOrderRV, "field 'mOrderRV'", RecyclerView.class);
    target.dummyTV = Utils.findRequiredViewAsType(source, R.id.dummyTV, "field 'dummyTV'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DealorOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call throw instead of passing
    // silently.
    this.target = null;

    target.mOrderRV = null;
    target.dummyTV = null;
    target.mProgressBar = null;
  }
}
