package com.renbetor.app.activities;

import android.content.Intent;

import com.renbetor.app.utils.GahirPreference;

/**
 * Phone login's code check: the same screen as OTPVerificationActivity, but a verified code saves
 * the session that PhoneLoginActivity handed on in the extras and opens HomeActivity as the only
 * task.
 */
public class OTPVerificationLoginActivity extends OTPVerificationActivity {

    @Override
    protected void setVerifyClick() {
        GahirPreference.writeBoolean(mActivity, "is_login", true);
        for (String key : new String[]{"user_name", "access_token", "user_profile_pic", "login_type", "DEALER_DOC"}) {
            GahirPreference.writeString(mActivity, key, getIntent().getStringExtra(key));
        }
        Intent intent = new Intent(mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
