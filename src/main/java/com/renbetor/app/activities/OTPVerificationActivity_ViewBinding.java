/*
 * Connects OTPVerificationActivity's layout to its fields and to its click handler. The
 * constructor looks up each id under a root view, checks its type, stores it on the activity and
 * gives the three clickable views a debouncing listener. unbind undoes all of this. The activity's
 * bound fields hold views only between construction and unbind, and unbind works only once.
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

/**
 * Binds OTPVerificationActivity's views. The back area, resend link and verify button all route to
 * onViewClicked, which tells them apart by view id.
 */
public class OTPVerificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private OTPVerificationActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still
   * detach their listeners after it nulls those fields.
   */
  private View imgMenuRLView;

  private View resend_codeView;

  private View verifyBTView;

  public OTPVerificationActivity_ViewBinding(OTPVerificationActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // window. The content view must already be set, or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public OTPVerificationActivity_ViewBinding(final OTPVerificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is not
    // under source. castView then checks the class, so a layout whose view type changes fails here
    // at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.imgMenuRL, "field 'imgMenuRL' and method 'onViewClicked'");
    target.imgMenuRL = Utils.castView(view, R.id.imgMenuRL, "field 'imgMenuRL'", RelativeLayout.class);
    imgMenuRLView = view;
    // DebouncingOnClickListener drops any tap on a debounced view that comes before the first
    // tap's re-enable post has run. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resend_code, "field 'resend_code' and method 'onViewClicked'");
    target.resend_code = Utils.castView(view, R.id.resend_code, "field 'resend_code'", TextView.class);
    resend_codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // numberTV, et1 and the six ed fields are bound as fields only and get no listener.
    target.numberTV = Utils.findRequiredViewAsType(source, R.id.numberTV, "field 'numberTV'", TextView.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verifyBT, "field 'verifyBT' and method 'onViewClicked'");
    target.verifyBT = Utils.castView(view, R.id.verifyBT, "field 'verifyBT'", Button.class);
    verifyBTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed4, "field 'ed4'", EditText.class);
    target.ed5 = Utils.findRequiredViewAsType(source, R.id.ed5, "field 'ed5'", EditText.class);
    target.ed6 = Utils.findRequiredViewAsType(source, R.id.ed6, "field 'ed6'", EditText.class);
  }

  @Override
  public void unbind() {
    OTPVerificationActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMenuRL = null;
    target.resend_code = null;
    target.numberTV = null;
    target.et1 = null;
    target.verifyBT = null;
    target.ed1 = null;
    target.ed2 = null;
    target.ed3 = null;
    target.ed4 = null;
    target.ed5 = null;
    target.ed6 = null;

    // Clearing the listeners releases the anonymous classes, which hold the activity through the
    // captured target.
    imgMenuRLView.setOnClickListener(null);
    imgMenuRLView = null;
    resend_codeView.setOnClickListener(null);
    resend_codeView = null;
    verifyBTView.setOnClickListener(null);
    verifyBTView = null;
  }
}
