/*
 * Binds SearchActivity's views from a root view into the activity's fields. Clicks on the cancel
 * text and on the search field are routed to the activity's onViewClicked. The constructor must
 * run after the layout is set, because every lookup is required. unbind later reverses all of it.
 */
package com.renbetor.app.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.app.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private SearchActivity target;

  /**
   * This and the next view are kept only so unbind can detach their click listeners.
   */
  private View cancelTVView;

  private View editSearchETView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancelTV, "field 'cancelTV' and method 'onViewClicked'");
    target.cancelTV = Utils.castView(view, R.id.cancelTV, "field 'cancelTV'", TextView.class);
    cancelTVView = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editSearchET, "field 'editSearchET' and method 'onViewClicked'");
    target.editSearchET = Utils.castView(view, R.id.editSearchET, "field 'editSearchET'", TextView.class);
    editSearchETView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two lists and the container get no listener, only a typed lookup. It fails if the id is
    // missing or the view has another type.
    target.mSearchRV = Utils.findRequiredViewAsType(source, R.id.mSearchRV, "field 'mSearchRV'", RecyclerView.class);
    target.mRecentRV = Utils.findRequiredViewAsType(source, R.id.mRecentRV, "field 'mRecentRV'", RecyclerView.class);
    target.recentSearchLL = Utils.findRequiredViewAsType(source, R.id.recentSearchLL, "field 'recentSearchLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTV = null;
    target.editSearchET = null;
    target.mSearchRV = null;
    target.mRecentRV = null;
    target.recentSearchLL = null;

    // Removing the listeners stops these views from keeping the activity alive through the
    // anonymous listener classes.
    cancelTVView.setOnClickListener(null);
    cancelTVView = null;
    editSearchETView.setOnClickListener(null);
    editSearchETView = null;
  }
}
