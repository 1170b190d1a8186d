/*
 * Binds the seven view fields of DealorProductDetailActivity from a root view and routes clicks on
 * the menu, enquiry and videos/PDF views to the activity's onViewClicked. Every lookup is
 * required, so the layout must hold all seven ids with matching types or construction throws.
 * unbind may run only once: it nulls the activity's fields, removes the three listeners and
 * forgets the activity.
 */
package com.renbetor.app.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.app.R;

public class DealorProductDetailActivity_ViewBinding implements Unbinder {

    private DealorProductDetailActivity target;

    /**
     * Held apart from the activity's fields so that unbind can still detach their listeners after
     * those fields are nulled.
     */
    private View imgMenuRLView;

    private View btnEnquiryView;

    private View btnVideoPdfView;

    public DealorProductDetailActivity_ViewBinding(DealorProductDetailActivity target) {
        // Uses the decor view, so it must run after the activity has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    public DealorProductDetailActivity_ViewBinding(final DealorProductDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imgMenuRL, "field 'imgMenuRL' and method 'onViewClicked'");
        target.imgMenuRL = Utils.castView(view, R.id.imgMenuRL, "field 'imgMenuRL'", RelativeLayout.class);
        imgMenuRLView = view;
        // The debouncing listener drops a click that arrives while another is still in progress;
        // the activity tells the three clickable views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnEnquiry, "field 'btnEnquiry' and method 'onViewClicked'");
        target.btnEnquiry = Utils.castView(view, R.id.btnEnquiry, "field 'btnEnquiry'", Button.class);
        btnEnquiryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.specificationRV = Utils.findRequiredViewAsType(source, R.id.specificationRV, "field 'specificationRV'", RecyclerView.class);
        target.modelNameTV = Utils.findRequiredViewAsType(source, R.id.modelNameTV, "field 'modelNameTV'", TextView.class);
        target.productImgIV = Utils.findRequiredViewAsType(source, R.id.productImgIV, "field 'productImgIV'", ImageView.class);
        target.productModelTV = Utils.findRequiredViewAsType(source, R.id.productModelTV, "field 'productModelTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnVideoPdf, "field 'btnVideoPdf' and method 'onViewClicked'");
        target.btnVideoPdf = Utils.castView(view, R.id.btnVideoPdf, "field 'btnVideoPdf'", Button.class);
        btnVideoPdfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DealorProductDetailActivity target = this.target;
        // A second unbind throws here, before anything below reaches the view fields that the
        // first call already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgMenuRL = null;
        target.btnEnquiry = null;
        target.specificationRV = null;
        target.modelNameTV = null;
        target.productImgIV = null;
        target.productModelTV = null;
        target.btnVideoPdf = null;

        imgMenuRLView.setOnClickListener(null);
        imgMenuRLView = null;
        btnEnquiryView.setOnClickListener(null);
        btnEnquiryView = null;
        btnVideoPdfView.setOnClickListener(null);
        btnVideoPdfView = null;
    }
}
