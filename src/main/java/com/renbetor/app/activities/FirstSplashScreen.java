/*
 * Sends the app on from launch, either to a screen chosen by a push notification's extras or to
 * HomeActivity after an optional splash wait. onCreate reads the extras into fields, then
 * setNotificationClicks decides. A non-empty notification_type opens its target screen at once and
 * finishes this activity. A null or empty type starts setSplash's background thread instead.
 */
package com.renbetor.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.renbetor.app.R;

public class FirstSplashScreen extends BaseActivity {
    Intent intent;

    /**
     * Splash delay in milliseconds, waited only when IsLogin() returns false.
     */
    public final int SPLASH_TIME_OUT = 2200;
    String TAG = getClass().getSimpleName();
    Activity mActivity = this;
    String title = "", message = "", enquiryId = "", notificationType = "", orderId;
    boolean isNotification = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_splash_screen);
        setStatusBar(mActivity, Color.BLACK);

        // A missing key sets its field to null rather than "", so checks below must handle null.
        // With no extras at all, notificationType keeps its "" default and the splash path runs.
        if (getIntent().getExtras() != null) {
            enquiryId = getIntent().getExtras().getString("enquiry_id");
            orderId = getIntent().getExtras().getString("order_id");
            notificationType = getIntent().getExtras().getString("notification_type");
        }


        setNotificationClicks();
    }

    private void setNotificationClicks() {
        if (notificationType != null && !notificationType.equals("")) {
            isNotification = true;
            // Checked in order: exact "enquiry", exact "mass", then any type containing "order"
            // (e.g. "order_cancelled"), and anything else opens HomeActivity with no extras.
            if (notificationType.equals("enquiry")) {
                intent = new Intent(this, ReadyToDispatchActivity.class);
                intent.putExtra("enquiry_id", enquiryId);
                intent.putExtra("type", "adminDealerAdapter");
                intent.putExtra("push", "PUSH");
            } else if (notificationType.equals("mass")) {
                intent = new Intent(this, HomeActivity.class);
                intent.putExtra("mass", "mass_push");
            } else if (notificationType.contains("order")) {
                intent = new Intent(this, BookingDetailActivity.class);
                intent.putExtra("order_id", orderId);

            } else {
                intent = new Intent(this, HomeActivity.class);
            }
            // finish() takes the splash off the back stack, so Back from the opened screen does
            // not return here.
            startActivity(intent);
            finish();
            if (!isNotification) {
                setSplash();
            }

        } else {
            setSplash();
        }


    }

    private void setSplash() {
        // Runs on its own thread so the sleep does not block the UI thread. Both branches end on
        // HomeActivity and differ only in the wait.
        Thread splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    if (IsLogin()) {
                        Intent i = new Intent(mActivity, HomeActivity.class);
                        startActivity(i);
                        finish();
                    } else {
                        sleep(SPLASH_TIME_OUT);
                        Intent homeIntent = new Intent(getBaseContext(), HomeActivity.class);
                        startActivity(homeIntent);
                        finish();
                    }
                } catch (Exception ie) {

                }
            }
        };
        splashThread.start();
    }
}
