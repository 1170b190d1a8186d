/*
 * Binds the change-password screen: three password inputs, the done button and the menu icon are
 * found by id under a root view and stored on a ChangePasswordActivity. Both clickable views
 * forward taps to its single onViewClicked, which tells them apart by view id. unbind reverses
 * this, nulling the fields and removing the two listeners, and may be called only once.
 */
package com.renbetor.app.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.app.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View doneBTView;

  private View imgMenuIVView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.et_old_password = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'et_old_password'", EditText.class);
    target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
    target.et_confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'et_confirm_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.doneBT, "field 'doneBT' and method 'onViewClicked'");
    target.doneBT = Utils.castView(view, R.id.doneBT, "field 'doneBT'", Button.class);
    doneBTView = view;
    // The debouncing listener ignores further taps until the main thread has run its reset after
    // the first, which keeps a quick double tap from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMenuIV, "field 'imgMenuIV' and method 'onViewClicked'");
    target.imgMenuIV = Utils.castView(view, R.id.imgMenuIV, "field 'imgMenuIV'", ImageView.class);
    imgMenuIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_old_password = null;
    target.et_new_password = null;
    target.et_confirm_password = null;
    target.doneBT = null;
    target.imgMenuIV = null;

    doneBTView.setOnClickListener(null);
    doneBTView = null;
    imgMenuIVView.setOnClickListener(null);
    imgMenuIVView = null;
  }
}
