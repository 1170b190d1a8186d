/*
 * Binds the dealer book-order screen's views to the activity's fields, sends clicks on the menu
 * area and the submit button to the activity's onViewClicked, and undoes all of it in unbind. The
 * constructor looks up each view by id under the source view, which defaults to the window's decor
 * view, so every id must be present in the layout that is already set. The two clickable views are
 * also kept in private fields so unbind can remove their listeners. Calling unbind a second time
 * throws.
 */
package com.renbetor.app.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.app.R;

public class DealorBookOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared, which the guard in unbind
   * checks.
   */
  private DealorBookOrderActivity target;

  private View imgMenuRLView;

  private View btnSubmitBView;

  public DealorBookOrderActivity_ViewBinding(DealorBookOrderActivity target) {
    // Searches from the decor view, so the activity must call setContentView before this binding
    // is made, or the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public DealorBookOrderActivity_ViewBinding(final DealorBookOrderActivity target, View source) {
    this.target = target;

    View view;
    target.dealorCodeTV = Utils.findRequiredViewAsType(source, R.id.dealorCodeTV, "field 'dealorCodeTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgMenuRL, "field 'imgMenuRL' and method 'onViewClicked'");
    target.imgMenuRL = Utils.castView(view, R.id.imgMenuRL, "field 'imgMenuRL'", RelativeLayout.class);
    imgMenuRLView = view;
    // The debouncing listener ignores a burst of rapid taps, so onViewClicked runs once for the
    // burst instead of once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.nameOfProductTV = Utils.findRequiredViewAsType(source, R.id.nameOfProductTV, "field 'nameOfProductTV'", TextView.class);
    target.modelTV = Utils.findRequiredViewAsType(source, R.id.modelTV, "field 'modelTV'", TextView.class);
    target.accesoriesTV = Utils.findRequiredViewAsType(source, R.id.accesoriesTV, "field 'accesoriesTV'", TextView.class);
    target.qtyTV = Utils.findRequiredViewAsType(source, R.id.qtyTV, "field 'qtyTV'", TextView.class);
    target.amountTV = Utils.findRequiredViewAsType(source, R.id.amountTV, "field 'amountTV'", TextView.class);
    target.utrNoET = Utils.findRequiredViewAsType(source, R.id.utrNoET, "field 'utrNoET'", EditText.class);
    // The submit button shares onViewClicked with the menu area; the activity tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.btnSubmitB, "field 'btnSubmitB' and method 'onViewClicked'");
    target.btnSubmitB = Utils.castView(view, R.id.btnSubmitB, "field 'btnSubmitB'", Button.class);
    btnSubmitBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.amountET = Utils.findRequiredViewAsType(source, R.id.amountET, "field 'amountET'", EditText.class);
    target.remarksET = Utils.findRequiredViewAsType(source, R.id.remarksET, "field 'remarksET'", EditText.class);
  }

  @Override
  public void unbind() {
    DealorBookOrderActivity target = this.target;
    // Rejects a repeat call instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dealorCodeTV = null;
    target.imgMenuRL = null;
    target.nameOfProductTV = null;
    target.modelTV = null;
    target.accesoriesTV = null;
    target.qtyTV = null;
    target.amountTV = null;
    target.utrNoET = null;
    target.btnSubmitB = null;
    target.amountET = null;
    target.remarksET = null;

    // Removing the listeners stops these views from keeping the listener, and through it the
    // activity, alive.
    imgMenuRLView.setOnClickListener(null);
    imgMenuRLView = null;
    btnSubmitBView.setOnClickListener(null);
    btnSubmitBView = null;
  }
}
