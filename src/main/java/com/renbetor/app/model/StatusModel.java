package com.renbetor.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The status and message that every reply carries: "1" is success, "100" an expired session.
 */
public class StatusModel {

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
