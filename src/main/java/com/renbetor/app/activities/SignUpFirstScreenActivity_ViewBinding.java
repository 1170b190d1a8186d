/*
 * Connects SignUpFirstScreenActivity's layout to its fields and to its click handler. Twelve views
 * are looked up under a root view and stored on the activity. Four of them (the back area, the OTP
 * button, the role text and the hint icon) also get a debouncing listener that forwards to
 * onViewClicked. unbind nulls every field and detaches those four listeners. The fields are usable
 * only between construction and unbind, and unbind works only once.
 */
package com.renbetor.app.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.app.R;

/**
 * Binds SignUpFirstScreenActivity's views. The back area, OTP button, role text and hint icon all
 * route to onViewClicked, which tells them apart by view id.
 */
public class SignUpFirstScreenActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which lets a second unbind be detected.
   */
  private SignUpFirstScreenActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after it has
   * nulled the activity's own fields.
   */
  private View imgMenuRLView;

  private View generateOTPBTView;

  private View roleTVView;

  private View hintIVView;

  public SignUpFirstScreenActivity_ViewBinding(SignUpFirstScreenActivity target) {
    // Searches the whole window from its decor view. The activity's content view must be set
    // first, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SignUpFirstScreenActivity_ViewBinding(final SignUpFirstScreenActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // findRequiredView throws IllegalStateException with this description when the id is missing.
    // castView then checks the view is a RelativeLayout, so a layout change fails at bind time.
    view = Utils.findRequiredView(source, R.id.imgMenuRL, "field 'imgMenuRL' and method 'onViewClicked'");
    target.imgMenuRL = Utils.castView(view, R.id.imgMenuRL, "field 'imgMenuRL'", RelativeLayout.class);
    imgMenuRLView = view;
    // The debouncing listener ignores a tap on any debounced view that comes before the previous
    // tap's re-enable post runs. A double tap on the OTP button therefore calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text fields, layouts and spinner are bound as plain fields with no listener.
    target.mobileNumberET = Utils.findRequiredViewAsType(source, R.id.mobileNumberET, "field 'mobileNumberET'", EditText.class);
    target.dealorCodeET = Utils.findRequiredViewAsType(source, R.id.dealorCodeET, "field 'dealorCodeET'", EditText.class);
    target.dealorCodeLL = Utils.findRequiredViewAsType(source, R.id.dealorCodeLL, "field 'dealorCodeLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.generateOTPBT, "field 'generateOTPBT' and method 'onViewClicked'");
    target.generateOTPBT = Utils.castView(view, R.id.generateOTPBT, "field 'generateOTPBT'", Button.class);
    generateOTPBTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the spinner and its container are bound, along with roleTV below, so the activity can
    // switch between them.
    target.roleSpinner = Utils.findRequiredViewAsType(source, R.id.roleSpinner, "field 'roleSpinner'", Spinner.class);
    target.roleSpinnerRL = Utils.findRequiredViewAsType(source, R.id.roleSpinnerRL, "field 'roleSpinnerRL'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.roleTV, "field 'roleTV' and method 'onViewClicked'");
    target.roleTV = Utils.castView(view, R.id.roleTV, "field 'roleTV'", TextView.class);
    roleTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.serail_noET = Utils.findRequiredViewAsType(source, R.id.serail_noET, "field 'serail_noET'", EditText.class);
    target.serialNoLL = Utils.findRequiredViewAsType(source, R.id.serialNoLL, "field 'serialNoLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hintIV, "field 'hintIV' and method 'onViewClicked'");
    target.hintIV = Utils.castView(view, R.id.hintIV, "field 'hintIV'", ImageView.class);
    hintIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpFirstScreenActivity target = this.target;
    // A repeated unbind throws instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.imgMenuRL = null;
    target.mobileNumberET = null;
    target.dealorCodeET = null;
    target.dealorCodeLL = null;
    target.generateOTPBT = null;
    target.roleSpinner = null;
    target.roleSpinnerRL = null;
    target.roleTV = null;
    target.serail_noET = null;
    target.serialNoLL = null;
    target.hintIV = null;

    // Detaching the listeners releases the anonymous classes, which hold the activity through the
    // captured target.
    imgMenuRLView.setOnClickListener(null);
    imgMenuRLView = null;
    generateOTPBTView.setOnClickListener(null);
    generateOTPBTView = null;
    roleTVView.setOnClickListener(null);
    roleTVView = null;
    hintIVView.setOnClickListener(null);
    hintIVView = null;
  }
}
