/*
 * Connects SignInActivity to its layout. Each of its eight view fields is looked up in the given
 * root and cast to its type. The four tappable views (forgot password, the login button, the
 * sign-up text and the back area) get listeners that call onViewClicked. unbind clears those
 * fields and listeners and may run only once.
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

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here means the bindings were already cleared, so a second unbind
   * throws.
   */
  private SignInActivity target;

  /**
   * The four view fields here keep the clickable views so unbind can remove their listeners after
   * the activity's own fields are nulled.
   */
  private View txtForgotPwdTVView;

  private View btnLoginBView;

  private View txtSignUpTVView;

  private View imgMenuRLView;

  public SignInActivity_ViewBinding(SignInActivity target) {
    // The root is the window's decor view, so setContentView must have run first or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // The typed lookup throws if the id is absent or the view is not an EditText, and its message
    // names the field.
    target.editEmailET = Utils.findRequiredViewAsType(source, R.id.editEmailET, "field 'editEmailET'", EditText.class);
    target.editPasswordET = Utils.findRequiredViewAsType(source, R.id.editPasswordET, "field 'editPasswordET'", EditText.class);
    // Clickable views are first found untyped, so the same view can be cast into the field and
    // also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.txtForgotPwdTV, "field 'txtForgotPwdTV' and method 'onViewClicked'");
    target.txtForgotPwdTV = Utils.castView(view, R.id.txtForgotPwdTV, "field 'txtForgotPwdTV'", TextView.class);
    txtForgotPwdTVView = view;
    // Debouncing drops a quick repeat tap. For example, a double tap on login starts one request,
    // not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoginB, "field 'btnLoginB' and method 'onViewClicked'");
    target.btnLoginB = Utils.castView(view, R.id.btnLoginB, "field 'btnLoginB'", Button.class);
    btnLoginBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSignUpTV, "field 'txtSignUpTV' and method 'onViewClicked'");
    target.txtSignUpTV = Utils.castView(view, R.id.txtSignUpTV, "field 'txtSignUpTV'", TextView.class);
    txtSignUpTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emailRL = Utils.findRequiredViewAsType(source, R.id.emailRL, "field 'emailRL'", RelativeLayout.class);
    target.passwordRL = Utils.findRequiredViewAsType(source, R.id.passwordRL, "field 'passwordRL'", RelativeLayout.class);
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
    SignInActivity target = this.target;
    // This guard makes unbind a one-shot call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editEmailET = null;
    target.editPasswordET = null;
    target.txtForgotPwdTV = null;
    target.btnLoginB = null;
    target.txtSignUpTV = null;
    target.emailRL = null;
    target.passwordRL = null;
    target.imgMenuRL = null;

    // Detaching the listeners breaks the link from each view back to the activity that the
    // listeners hold.
    txtForgotPwdTVView.setOnClickListener(null);
    txtForgotPwdTVView = null;
    btnLoginBView.setOnClickListener(null);
    btnLoginBView = null;
    txtSignUpTVView.setOnClickListener(null);
    txtSignUpTVView = null;
    imgMenuRLView.setOnClickListener(null);
    imgMenuRLView = null;
  }
}
