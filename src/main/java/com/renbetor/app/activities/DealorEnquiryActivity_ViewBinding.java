/*
 * Binds the views of DealorEnquiryActivity's layout onto its fields and routes clicks on four of
 * them to its single onViewClicked method. One constructor searches the activity's decor view; the
 * other searches any root it is given. Each lookup finds a view by id and casts it to the field's
 * declared type. The Required lookups throw if a view is missing or of the wrong type, so the
 * layout must contain every listed id. unbind reverses all of this exactly once: it clears the
 * activity's fields, detaches the listeners and drops its own references.
 */
package com.renbetor.app.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetor.app.R;

public class DealorEnquiryActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private DealorEnquiryActivity target;

    /**
     * The clickable views are kept in their own fields so that unbind can still remove their
     * listeners after the activity's fields are cleared.
     */
    private View btnSubmitView;

    private View decMentIVView;

    private View incMentIVView;

    private View imgMenuRLView;

    public DealorEnquiryActivity_ViewBinding(DealorEnquiryActivity target) {
        // Searches the whole window, so the activity must already have set its content view or the
        // required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public DealorEnquiryActivity_ViewBinding(final DealorEnquiryActivity target, View source) {
        this.target = target;

        View view;
        target.accessorySpinner = Utils.findRequiredViewAsType(source, R.id.accessorySpinner, "field 'accessorySpinner'", Spinner.class);
        target.systemSpinner = Utils.findRequiredViewAsType(source, R.id.systemSpinner, "field 'systemSpinner'", Spinner.class);
        // The same pattern repeats for all four clickable views. DebouncingOnClickListener drops a
        // click that arrives while an earlier one is still being handled. Each listener forwards
        // the clicked view to onViewClicked, which must tell the four apart by id.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.numberChangeTV = Utils.findRequiredViewAsType(source, R.id.numberChangeTV, "field 'numberChangeTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.decMentIV, "field 'decMentIV' and method 'onViewClicked'");
        target.decMentIV = Utils.castView(view, R.id.decMentIV, "field 'decMentIV'", ImageView.class);
        decMentIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.incMentIV, "field 'incMentIV' and method 'onViewClicked'");
        target.incMentIV = Utils.castView(view, R.id.incMentIV, "field 'incMentIV'", ImageView.class);
        incMentIVView = view;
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
        target.productIV = Utils.findRequiredViewAsType(source, R.id.productIV, "field 'productIV'", ImageView.class);
        target.modelNameTV = Utils.findRequiredViewAsType(source, R.id.modelNameTV, "field 'modelNameTV'", TextView.class);
        target.modelTV = Utils.findRequiredViewAsType(source, R.id.modelTV, "field 'modelTV'", TextView.class);
        target.systemTV = Utils.findRequiredViewAsType(source, R.id.systemTV, "field 'systemTV'", TextView.class);
        target.modelheadingTV = Utils.findRequiredViewAsType(source, R.id.modelheadingTV, "field 'modelheadingTV'", TextView.class);
    }

    @Override
    public void unbind() {
        DealorEnquiryActivity target = this.target;
        // A second unbind fails here instead of reaching the listener fields below, which the
        // first call already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accessorySpinner = null;
        target.systemSpinner = null;
        target.btnSubmit = null;
        target.numberChangeTV = null;
        target.decMentIV = null;
        target.incMentIV = null;
        target.imgMenuRL = null;
        target.productIV = null;
        target.modelNameTV = null;
        target.modelTV = null;
        target.systemTV = null;
        target.modelheadingTV = null;

        // Removing the listeners means the views no longer reach the anonymous classes, which hold
        // the activity.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        decMentIVView.setOnClickListener(null);
        decMentIVView = null;
        incMentIVView.setOnClickListener(null);
        incMentIVView = null;
        imgMenuRLView.setOnClickListener(null);
        imgMenuRLView = null;
    }
}
