package com.renbetor.app.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetor.app.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/**
 * Binds NewHomeFragment's grid RecyclerView and dots indicator to views in an inflated layout, and
 * nulls them on unbind. Each binding unbinds only once.
 */
public class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  public NewHomeFragment_ViewBinding(NewHomeFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and checks its type, failing at once if the view is
    // missing.
    target.categoryRV = Utils.findRequiredViewAsType(source, R.id.categoryRV, "field 'categoryRV'", RecyclerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", SpringDotsIndicator.class);
  }

  @Override
  public void unbind() {
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw.
    this.target = null;

    target.categoryRV = null;
    target.indicator = null;
  }
}
