/*
 * Shows one image full screen with pinch-to-zoom. Glide loads it from the "image" string extra.
 * The screen closes when the close icon or Back is pressed.
 */
package com.renbetor.app.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.bumptech.glide.Glide;
import com.renbetor.app.R;

public class FullImageActivity extends AppCompatActivity {
    @BindView(R.id.closeIV)
    ImageView closeIV;

    String TAG = getClass().getSimpleName();
    Activity mActivity = this;
    @BindView(R.id.image1)
    ImageView image1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);

        ButterKnife.bind(this);

        // The handler changes image1's image matrix on touch gestures, which gives pinch zoom and
        // drag.
        image1.setOnTouchListener(new ImageMatrixTouchHandler(mActivity));

        if (getIntent() != null) {
            String image = getIntent().getExtras().getString("image");

            // Glide shows the placeholder drawable until the load finishes.
            Glide.with(mActivity)
                    .load(image)
                    .placeholder(R.drawable.gahir_logo_dummy)
                    .into(image1);

        }

    }

    @OnClick(R.id.closeIV)
    public void onViewClicked(View view) {

        if (view.getId() == R.id.closeIV) {
            setCloseClick();
        }
    }

    private void setCloseClick() {
        // Closing goes through the normal Back handling, which finishes this activity.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }


}
