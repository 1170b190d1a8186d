/*
 * Shows the invoice layout, and its only action is going back. A click on imgMenuRL calls
 * onBackPressed, which finishes the activity through the default handling.
 */
package com.renbetor.app.activities;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbetor.app.R;

public class InvoiceActivity extends AppCompatActivity {
    @BindView(R.id.imgMenuRL)
    RelativeLayout imgMenuRL;

    String TAG = getClass().getSimpleName();
    Activity mActivity = this;
    private String mAccessFineLocation = Manifest.permission.ACCESS_FINE_LOCATION;
    private String mAccessCourseLocation = Manifest.permission.ACCESS_COARSE_LOCATION;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);

        ButterKnife.bind(this);

    }


    @OnClick(R.id.imgMenuRL)
    public void onViewClicked(View view) {

        // imgMenuRL is the only view bound to this handler, so the id check matches every bound
        // click.
        if (view.getId() == R.id.imgMenuRL) {
            performbackClick();
        }
    }

    private void performbackClick() {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        // The default handling finishes the activity, and nothing else runs.
        super.onBackPressed();
    }
}
