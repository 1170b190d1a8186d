package com.renbetor.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renbetor.app.R;

/**
 * Sign-in entry for guests, after logout and on session expiry: email sign in, phone login or
 * sign up. There is no _ViewBinding for this class, so the buttons are found directly.
 */
public class SplashActivity extends BaseActivity {

    String TAG = getClass().getSimpleName();
    Activity mActivity = SplashActivity.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        findViewById(R.id.emailSignInBT).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, SignInActivity.class));
            }
        });
        findViewById(R.id.phoneLoginBT).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, PhoneLoginActivity.class));
            }
        });
        findViewById(R.id.signUpBT).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, RoleSelectActivity.class));
            }
        });
    }
}
