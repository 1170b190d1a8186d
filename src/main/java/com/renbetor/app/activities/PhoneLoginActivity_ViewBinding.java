/*
 * Links a PhoneLoginActivity's back area, send button, number field and its container to the views
 * under a root view, and sends taps on the first two to the activity's single onViewClicked
 * handler. A required view that is missing from the layout, or is of the wrong type, stops the
 * binding with an exception naming the field. unbind clears the fields and the click listeners and
 * may run only once.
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

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  private View imgMenuRLClickView;

  private View btnGenerateOTPClickView;

  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // The same view is stored both as the field and in imgMenuRLClickView, so unbind can later
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.imgMenuRL, "field 'imgMenuRL' and method 'onViewClicked'");
    target.imgMenuRL = Utils.castView(view, R.id.imgMenuRL, "field 'imgMenuRL'", RelativeLayout.class);
    imgMenuRLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGenerateOTP, "field 'btnGenerateOTP' and method 'onViewClicked'");
    target.btnGenerateOTP = Utils.castView(view, R.id.btnGenerateOTP, "field 'btnGenerateOTP'", Button.class);
    btnGenerateOTPClickView = view;
    // Both listeners call the same handler, which picks its action by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editNumberET = Utils.findRequiredViewAsType(source, R.id.editNumberET, "field 'editNumberET'", EditText.class);
    target.numberRL = Utils.findRequiredViewAsType(source, R.id.numberRL, "field 'numberRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMenuRL = null;
    target.btnGenerateOTP = null;
    target.editNumberET = null;
    target.numberRL = null;

    // Listeners are detached through the kept views, because the activity's fields were already
    // nulled above.
    imgMenuRLClickView.setOnClickListener(null);
    imgMenuRLClickView = null;
    btnGenerateOTPClickView.setOnClickListener(null);
    btnGenerateOTPClickView = null;
  }
}
