/*
 * Binds a SignUpActivity's views to its fields, sends clicks from four views to its onViewClicked,
 * and undoes all of it in unbind. Both constructors do the binding at once; the one-argument form
 * searches the activity's whole window. Each lookup is a required one, so a missing id stops
 * binding with an exception instead of leaving a null field. unbind may run only once after
 * construction, because it clears the target reference that it checks.
 */
package com.renbetor.app.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.app.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; unbind uses null to tell that the bindings were already cleared.
   */
  private SignUpActivity target;

  /**
   * The clickable views are kept here and not read back from the target, so unbind can detach
   * their listeners even for txtSignInTV, which has no field in the activity.
   */
  private View btnSignUpBTView;

  private View termsConditionTVView;

  private View radioIVView;

  private View txtSignInTVView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.editNameET = Utils.findRequiredViewAsType(source, R.id.editNameET, "field 'editNameET'", EditText.class);
    target.editEmailET = Utils.findRequiredViewAsType(source, R.id.editEmailET, "field 'editEmailET'", EditText.class);
    target.editPasswordET = Utils.findRequiredViewAsType(source, R.id.editPasswordET, "field 'editPasswordET'", EditText.class);
    // One lookup serves both purposes: the same View becomes the activity's field and carries the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btnSignUpBT, "field 'btnSignUpBT' and method 'onViewClicked'");
    target.btnSignUpBT = Utils.castView(view, R.id.btnSignUpBT, "field 'btnSignUpBT'", Button.class);
    btnSignUpBTView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.passwordRL = Utils.findRequiredViewAsType(source, R.id.passwordRL, "field 'passwordRL'", RelativeLayout.class);
    target.emailRL = Utils.findRequiredViewAsType(source, R.id.emailRL, "field 'emailRL'", RelativeLayout.class);
    target.nameRL = Utils.findRequiredViewAsType(source, R.id.nameRL, "field 'nameRL'", RelativeLayout.class);
    target.firmRL = Utils.findRequiredViewAsType(source, R.id.firmRL, "field 'firmRL'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.termsConditionTV, "field 'termsConditionTV' and method 'onViewClicked'");
    target.termsConditionTV = Utils.castView(view, R.id.termsConditionTV, "field 'termsConditionTV'", TextView.class);
    termsConditionTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.firmnameET = Utils.findRequiredViewAsType(source, R.id.firmnameET, "field 'firmnameET'", EditText.class);
    target.firmTextTV = Utils.findRequiredViewAsType(source, R.id.firmTextTV, "field 'firmTextTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radioIV, "field 'radioIV' and method 'onViewClicked'");
    target.radioIV = Utils.castView(view, R.id.radioIV, "field 'radioIV'", ImageView.class);
    radioIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only a listener is attached here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.txtSignInTV, "method 'onViewClicked'");
    txtSignInTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking a local copy and nulling the field first makes a second unbind call throw instead of
    // clearing the views twice.
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNameET = null;
    target.editEmailET = null;
    target.editPasswordET = null;
    target.btnSignUpBT = null;
    target.passwordRL = null;
    target.emailRL = null;
    target.nameRL = null;
    target.firmRL = null;
    target.termsConditionTV = null;
    target.firmnameET = null;
    target.firmTextTV = null;
    target.radioIV = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // callbacks after unbind.
    btnSignUpBTView.setOnClickListener(null);
    btnSignUpBTView = null;
    termsConditionTVView.setOnClickListener(null);
    termsConditionTVView = null;
    radioIVView.setOnClickListener(null);
    radioIVView = null;
    txtSignInTVView.setOnClickListener(null);
    txtSignInTVView = null;
  }
}
