package com.renbetor.app.model.enquirydetails;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the enquiryDetailApi reply.
 */
public class EnquiryDetailModelM {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("enquiry_detail")
    private EnquiryDetail enquiryDetail;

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

    public void setEnquiryDetail(EnquiryDetail enquiryDetail) {
        this.enquiryDetail = enquiryDetail;
    }

    public EnquiryDetail getEnquiryDetail() {
        return enquiryDetail;
    }
}
