package com.renbetor.app.activities;

import android.content.Intent;

/**
 * Phone login's code check: the same screen as OTPVerificationActivity (the session is already
 * saved by PhoneLoginActivity), but a verified code opens HomeActivity as the only task.
 */
public class OTPVerificationLoginActivity extends OTPVerificationActivity {

    @Override
    protected void setVerifyClick() {
        Intent intent = new Intent(mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
