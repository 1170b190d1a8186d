/*
 * Wires ContactUsFragment's text fields, their surrounding layouts and the send button to the
 * inflated views, and routes button clicks to onViewClicked. unbind undoes both the field
 * assignments and the click listener.
 */
package com.renbetor.app.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.app.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  /**
   * Kept so that unbind can remove the click listener after the target's fields are cleared.
   */
  private View btnSignUpBTView;

  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    target.editNameET = Utils.findRequiredViewAsType(source, R.id.editNameET, "field 'editNameET'", EditText.class);
    target.editEmailET = Utils.findRequiredViewAsType(source, R.id.editEmailET, "field 'editEmailET'", EditText.class);
    target.editMessageET = Utils.findRequiredViewAsType(source, R.id.editMessageET, "field 'editMessageET'", EditText.class);
    View view;
    // The button is looked up once and used both for the field and for the click listener. The
    // error text names both, so a missing id reports them together.
    view = Utils.findRequiredView(source, R.id.btnSignUpBT, "field 'btnSignUpBT' and method 'onViewClicked'");
    target.btnSignUpBT = Utils.castView(view, R.id.btnSignUpBT, "field 'btnSignUpBT'", Button.class);
    btnSignUpBTView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameRL = Utils.findRequiredViewAsType(source, R.id.nameRL, "field 'nameRL'", RelativeLayout.class);
    target.emailRL = Utils.findRequiredViewAsType(source, R.id.emailRL, "field 'emailRL'", RelativeLayout.class);
    target.messageRL = Utils.findRequiredViewAsType(source, R.id.messageRL, "field 'messageRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ContactUsFragment target = this.target;
    // Unbinding twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNameET = null;
    target.editEmailET = null;
    target.editMessageET = null;
    target.btnSignUpBT = null;
    target.nameRL = null;
    target.emailRL = null;
    target.messageRL = null;

    // Removing the listener drops the button's reference back to the fragment once the fields are
    // cleared.
    btnSignUpBTView.setOnClickListener(null);
    btnSignUpBTView = null;
  }
}
