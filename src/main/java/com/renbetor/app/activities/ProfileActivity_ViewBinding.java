/*
 * Links a ProfileActivity's back area, edit area, four text views and two image views to the views
 * under a root view, and sends taps on the two areas to the activity's onViewClicked. A view that
 * is missing or of the wrong type stops the binding with an exception that names the field. unbind
 * drops the activity's view fields and detaches both click listeners, and it throws if run a
 * second time.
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

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View imgMenuRLClickView;

  private View editRLClickView;

  /**
   * Without an explicit root, the lookup covers the activity's full window decor view.
   */
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // The found view is used both as the field value and as the kept click view, so unbind can
    // later clear its listener.
    view = Utils.findRequiredView(source, R.id.imgMenuRL, "field 'imgMenuRL' and method 'onViewClicked'");
    target.imgMenuRL = Utils.castView(view, R.id.imgMenuRL, "field 'imgMenuRL'", RelativeLayout.class);
    imgMenuRLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editRL, "field 'editRL' and method 'onViewClicked'");
    target.editRL = Utils.castView(view, R.id.editRL, "field 'editRL'", RelativeLayout.class);
    editRLClickView = view;
    // The debouncing listener swallows repeat taps that arrive in quick succession, so the handler
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views take no clicks, so they are only looked up and type-checked.
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.userNameTV, "field 'userNameTV'", TextView.class);
    target.bioTV = Utils.findRequiredViewAsType(source, R.id.bioTV, "field 'bioTV'", TextView.class);
    target.passwordTV = Utils.findRequiredViewAsType(source, R.id.passwordTV, "field 'passwordTV'", TextView.class);
    target.emailTV = Utils.findRequiredViewAsType(source, R.id.emailTV, "field 'emailTV'", TextView.class);
    target.profile_pic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'profile_pic'", ImageView.class);
    target.flagIV = Utils.findRequiredViewAsType(source, R.id.flagIV, "field 'flagIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.imgMenuRL = null;
    target.editRL = null;
    target.userNameTV = null;
    target.bioTV = null;
    target.passwordTV = null;
    target.emailTV = null;
    target.profile_pic = null;
    target.flagIV = null;

    // The kept views are used here because the activity's fields no longer point at them.
    imgMenuRLClickView.setOnClickListener(null);
    imgMenuRLClickView = null;
    editRLClickView.setOnClickListener(null);
    editRLClickView = null;
  }
}
