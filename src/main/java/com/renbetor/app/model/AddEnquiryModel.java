package com.renbetor.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the addEnquiry reply.
 */
public class AddEnquiryModel {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("enquiry_id")
    private String enquiryId;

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

    public void setEnquiry_id(String enquiryId) {
        this.enquiryId = enquiryId;
    }

    public String getEnquiry_id() {
        return enquiryId;
    }
}
