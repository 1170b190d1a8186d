/*
 * Binds the listing activity's views and click handler in the ButterKnife style, then releases
 * them. The one-argument constructor searches the window's decor view. The two-argument
 * constructor fills the activity's view fields from a given root and sends clicks on the menu
 * container to the activity's onViewClicked. unbind clears the fields and the listener, and it can
 * run only once.
 */
package com.renbetor.app.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.app.R;

public class VideosPdfLIstingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null afterwards marks the bindings as cleared.
   */
  private VideosPdfLIstingActivity target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View imgMenuRLView;

  @UiThread
  public VideosPdfLIstingActivity_ViewBinding(VideosPdfLIstingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideosPdfLIstingActivity_ViewBinding(final VideosPdfLIstingActivity target,
      View source) {
    this.target = target;

    View view;
    target.videoPdfRV = Utils.findRequiredViewAsType(source, R.id.videoPdfRV, "field 'videoPdfRV'", RecyclerView.class);
    // The description string names both the field and the method, so the error raised for a
    // missing view points at both.
    view = Utils.findRequiredView(source, R.id.imgMenuRL, "field 'imgMenuRL' and method 'onViewClicked'");
    target.imgMenuRL = Utils.castView(view, R.id.imgMenuRL, "field 'imgMenuRL'", RelativeLayout.class);
    imgMenuRLView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dummyTV = Utils.findRequiredViewAsType(source, R.id.dummyTV, "field 'dummyTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosPdfLIstingActivity target = this.target;
    // A second unbind fails here rather than nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPdfRV = null;
    target.imgMenuRL = null;
    target.dummyTV = null;

    imgMenuRLView.setOnClickListener(null);
    imgMenuRLView = null;
  }
}
