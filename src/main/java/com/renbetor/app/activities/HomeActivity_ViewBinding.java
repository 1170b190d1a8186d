/*
 * Wires HomeActivity's drawer, title text, menu icon and three clickable containers from a view
 * tree. containerRL, imgMenuRL and imgSearchRL all forward clicks to the one onViewClicked,
 * passing the clicked view so the handler can tell them apart by id. drawer_layout, menuIV and
 * txtTitleTV are bound without listeners. unbind clears all six fields and the three listeners,
 * and can run only once.
 */
package com.renbetor.app.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.app.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View containerRLView;

  private View imgMenuRLView;

  private View imgSearchRLView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // The window's decor view is the search root, so every id must exist somewhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // This local is reused for each clickable lookup, so each one is copied into its own field
    // before being overwritten, because unbind needs all three views.
    View view;
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.containerRL, "field 'containerRL' and method 'onViewClicked'");
    target.containerRL = Utils.castView(view, R.id.containerRL, "field 'containerRL'", RelativeLayout.class);
    containerRLView = view;
    // Debouncing drops a second tap that arrives before the listener re-enables, so one tap calls
    // the handler once.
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
    target.menuIV = Utils.findRequiredViewAsType(source, R.id.menuIV, "field 'menuIV'", ImageView.class);
    target.txtTitleTV = Utils.findRequiredViewAsType(source, R.id.txtTitleTV, "field 'txtTitleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgSearchRL, "field 'imgSearchRL' and method 'onViewClicked'");
    target.imgSearchRL = Utils.castView(view, R.id.imgSearchRL, "field 'imgSearchRL'", RelativeLayout.class);
    imgSearchRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer_layout = null;
    target.containerRL = null;
    target.imgMenuRL = null;
    target.menuIV = null;
    target.txtTitleTV = null;
    target.imgSearchRL = null;

    // Each of the three listeners is removed so no view keeps a reference to the activity through
    // its anonymous class.
    containerRLView.setOnClickListener(null);
    containerRLView = null;
    imgMenuRLView.setOnClickListener(null);
    imgMenuRLView = null;
    imgSearchRLView.setOnClickListener(null);
    imgSearchRLView = null;
  }
}
