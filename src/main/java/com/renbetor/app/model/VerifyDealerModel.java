package com.renbetor.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the verifyDealerApi and verifyCustomerApi replies; "app_signup" is "0" or "1".
 */
public class VerifyDealerModel extends StatusModel {

    @SerializedName("app_signup")
    private String appSignup;

    public void setAppSignup(String appSignup) {
        this.appSignup = appSignup;
    }

    public String getAppSignup() {
        return appSignup;
    }
}
