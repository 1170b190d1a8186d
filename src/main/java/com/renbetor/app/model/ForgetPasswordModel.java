package com.renbetor.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the forgetPassword reply.
 */
public class ForgetPasswordModel {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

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
}
