/*
 * Binds the three views that DealorEnquiryListFragment marks with @BindView. The constructor looks
 * up each one by id in the given root view and stores it in the fragment's fields, and unbind sets
 * those fields back to null.
 */
package com.renbetor.app.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetor.app.R;

public class DealorEnquiryListFragment_ViewBinding implements Unbinder {
  private DealorEnquiryListFragment target;

  public DealorEnquiryListFragment_ViewBinding(DealorEnquiryListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name goes into that error.
    target.mEnquiryListRV = Utils.findRequiredViewAsType(source, R.id.mEnquiryListRV, "field 'mEnquiryListRV'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.dummyTV = Utils.findRequiredViewAsType(source, R.id.dummyTV, "field 'dummyTV'", TextView.class);
  }

  @Override
  public void unbind() {
    DealorEnquiryListFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEnquiryListRV = null;
    target.mProgressBar = null;
    target.dummyTV = null;
  }
}
