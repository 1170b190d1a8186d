package com.renbetor.app.model.enquirymodel;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the getAllEnquiry reply.
 */
public class EnquiryModel {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("enquiry_list")
    private EnquiryList enquiryList;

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

    public void setEnquiryList(EnquiryList enquiryList) {
        this.enquiryList = enquiryList;
    }

    public EnquiryList getEnquiryList() {
        return enquiryList;
    }
}
