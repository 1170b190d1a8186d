/*
 * Binds the customer sign-up screen to a CustomerSignUpActivity: the serial-number and
 * mobile-number inputs, the OTP button and the menu container are looked up by id under a root
 * view, type-checked and stored on the activity. The two clickable views share one handler,
 * onViewClicked, which receives the tapped view. unbind nulls all four fields and detaches both
 * listeners, so the activity must not touch them afterwards.
 */
package com.renbetor.app.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.app.R;

public class CustomerSignUpActivity_ViewBinding implements Unbinder {
  private CustomerSignUpActivity target;

  /**
   * Held apart from the target's field so the listener can still be removed after unbind sets that
   * field to null.
   */
  private View btngenerateOTPBTView;

  private View imgMenuRLView;

  public CustomerSignUpActivity_ViewBinding(CustomerSignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerSignUpActivity_ViewBinding(final CustomerSignUpActivity target, View source) {
    this.target = target;

    View view;
    target.serail_noET = Utils.findRequiredViewAsType(source, R.id.serail_noET, "field 'serail_noET'", EditText.class);
    target.mobileNoET = Utils.findRequiredViewAsType(source, R.id.mobileNoET, "field 'mobileNoET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btngenerateOTPBT, "field 'btngenerateOTPBT' and method 'onViewClicked'");
    target.btngenerateOTPBT = Utils.castView(view, R.id.btngenerateOTPBT, "field 'btngenerateOTPBT'", Button.class);
    btngenerateOTPBTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMenuRL, "field 'imgMenuRL' and method 'onViewClicked'");
    target.imgMenuRL = Utils.castView(view, R.id.imgMenuRL, "field 'imgMenuRL'", RelativeLayout.class);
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
    // Copying target to a local lets this.target be cleared first, so any later call hits the
    // exception below.
    CustomerSignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serail_noET = null;
    target.mobileNoET = null;
    target.btngenerateOTPBT = null;
    target.imgMenuRL = null;

    btngenerateOTPBTView.setOnClickListener(null);
    btngenerateOTPBTView = null;
    imgMenuRLView.setOnClickListener(null);
    imgMenuRLView = null;
  }
}
