/*
 * Looks up each view of ReadyToDispatchActivity, stores it in the matching field and routes clicks
 * on the book button and the menu area to onViewClicked, then undoes all of that in unbind. The
 * one-argument constructor uses the window's decor view as the search root; the two-argument one
 * does the lookups. The two clicked views are kept in their own fields so unbind can detach their
 * listeners. unbind may run only once.
 */
package com.renbetor.app.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.app.R;

public class ReadyToDispatchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also records whether the bindings are still live.
   */
  private ReadyToDispatchActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View btnBookOrderView;

  private View imgMenuRLView;

  public ReadyToDispatchActivity_ViewBinding(ReadyToDispatchActivity target) {
    // The decor view covers the whole content view, so this must run after setContentView or the
    // lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public ReadyToDispatchActivity_ViewBinding(final ReadyToDispatchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and its message names the
    // field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.btnBookOrder, "field 'btnBookOrder' and method 'onViewClicked'");
    target.btnBookOrder = Utils.castView(view, R.id.btnBookOrder, "field 'btnBookOrder'", Button.class);
    btnBookOrderView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap does not start the booking screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.readyToDispatchTV = Utils.findRequiredViewAsType(source, R.id.readyToDispatchTV, "field 'readyToDispatchTV'", TextView.class);
    target.productIV = Utils.findRequiredViewAsType(source, R.id.productIV, "field 'productIV'", ImageView.class);
    target.modelNameTV = Utils.findRequiredViewAsType(source, R.id.modelNameTV, "field 'modelNameTV'", TextView.class);
    target.quantityTV = Utils.findRequiredViewAsType(source, R.id.quantityTV, "field 'quantityTV'", TextView.class);
    target.noteRL = Utils.findRequiredViewAsType(source, R.id.noteRL, "field 'noteRL'", RelativeLayout.class);
    target.modelTV = Utils.findRequiredViewAsType(source, R.id.modelTV, "field 'modelTV'", TextView.class);
    target.headingTV = Utils.findRequiredViewAsType(source, R.id.headingTV, "field 'headingTV'", TextView.class);
    target.dispatchdateTV = Utils.findRequiredViewAsType(source, R.id.dispatchdateTV, "field 'dispatchdateTV'", TextView.class);
    target.orderDateTV = Utils.findRequiredViewAsType(source, R.id.orderDateTV, "field 'orderDateTV'", TextView.class);
    target.quantityValueTV = Utils.findRequiredViewAsType(source, R.id.quantityValueTV, "field 'quantityValueTV'", TextView.class);
    target.detailCV = Utils.findRequiredViewAsType(source, R.id.detailCV, "field 'detailCV'", CardView.class);
    target.cancelOrderCV = Utils.findRequiredViewAsType(source, R.id.cancelOrderCV, "field 'cancelOrderCV'", CardView.class);
    target.orderStatusTV = Utils.findRequiredViewAsType(source, R.id.orderStatusTV, "field 'orderStatusTV'", TextView.class);
    // The menu area is bound only for its click; it has no field in the activity.
    view = Utils.findRequiredView(source, R.id.imgMenuRL, "method 'onViewClicked'");
    imgMenuRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReadyToDispatchActivity target = this.target;
    // A second call throws here instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBookOrder = null;
    target.readyToDispatchTV = null;
    target.productIV = null;
    target.modelNameTV = null;
    target.quantityTV = null;
    target.noteRL = null;
    target.modelTV = null;
    target.headingTV = null;
    target.dispatchdateTV = null;
    target.orderDateTV = null;
    target.quantityValueTV = null;
    target.detailCV = null;
    target.cancelOrderCV = null;
    target.orderStatusTV = null;

    // The listeners are removed so the views stop holding a reference back to the activity.
    btnBookOrderView.setOnClickListener(null);
    btnBookOrderView = null;
    imgMenuRLView.setOnClickListener(null);
    imgMenuRLView = null;
  }
}
