/*
 * Wires ForgotPasswordActivity's email field, its container and the submit button from a view
 * tree, and forwards submit clicks to the activity's onViewClicked. unbind clears those fields and
 * the listener, and can run only once.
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

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View submitBTView;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // The window's decor view is the root, so each id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditText.class);
    target.emailRL = Utils.findRequiredViewAsType(source, R.id.emailRL, "field 'emailRL'", RelativeLayout.class);
    // Kept as a plain View first so the same reference can get the click listener and be cleared
    // in unbind.
    view = Utils.findRequiredView(source, R.id.submitBT, "field 'submitBT' and method 'onViewClicked'");
    target.submitBT = Utils.castView(view, R.id.submitBT, "field 'submitBT'", Button.class);
    submitBTView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables, which limits
    // double submits of the request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailET = null;
    target.emailRL = null;
    target.submitBT = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    submitBTView.setOnClickListener(null);
    submitBTView = null;
  }
}
