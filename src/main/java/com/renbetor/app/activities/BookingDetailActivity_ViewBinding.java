/*
 * Wires the booking-detail screen's views into fields of a BookingDetailActivity and sends taps on
 * the menu container to its onViewClicked handler. The constructor looks up each view by id under
 * a root view, checks its type and stores it on the target. unbind later clears those fields and
 * detaches the click listener. Construction must come after the activity's layout is set, because
 * every lookup is required and fails on a missing or wrongly typed view.
 */
package com.renbetor.app.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.app.R;

public class BookingDetailActivity_ViewBinding implements Unbinder {
  private BookingDetailActivity target;

  /**
   * Kept so unbind can remove the click listener, since the target's own field is nulled before
   * that happens.
   */
  private View imgMenuRLView;

  public BookingDetailActivity_ViewBinding(BookingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookingDetailActivity_ViewBinding(final BookingDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgMenuRL, "field 'imgMenuRL' and method 'onViewClicked'");
    target.imgMenuRL = Utils.castView(view, R.id.imgMenuRL, "field 'imgMenuRL'", RelativeLayout.class);
    imgMenuRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.productIV = Utils.findRequiredViewAsType(source, R.id.productIV, "field 'productIV'", ImageView.class);
    target.modelNameTV = Utils.findRequiredViewAsType(source, R.id.modelNameTV, "field 'modelNameTV'", TextView.class);
    target.bookingIdTV = Utils.findRequiredViewAsType(source, R.id.bookingIdTV, "field 'bookingIdTV'", TextView.class);
    target.modelTV = Utils.findRequiredViewAsType(source, R.id.modelTV, "field 'modelTV'", TextView.class);
    target.txtTitleTV = Utils.findRequiredViewAsType(source, R.id.txtTitleTV, "field 'txtTitleTV'", TextView.class);
    target.bookedDateTV = Utils.findRequiredViewAsType(source, R.id.bookedDateTV, "field 'bookedDateTV'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingDetailActivity target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMenuRL = null;
    target.productIV = null;
    target.modelNameTV = null;
    target.bookingIdTV = null;
    target.modelTV = null;
    target.txtTitleTV = null;
    target.bookedDateTV = null;

    imgMenuRLView.setOnClickListener(null);
    imgMenuRLView = null;
  }
}
