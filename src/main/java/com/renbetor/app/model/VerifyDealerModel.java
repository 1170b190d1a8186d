package com.renbetor.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the verifyDealerApi and verifyCustomerApi replies; "app_signup" is "0" or "1".
 */
public class VerifyDealerModel {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("app_signup")
    private String appSignup;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setAppSignup(String appSignup) {
        this.appSignup = appSignup;
    }

    public String getAppSignup() {
        return appSignup;
    }
}
