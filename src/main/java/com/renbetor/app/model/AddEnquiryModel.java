/*
 * Adds the id of the created enquiry, mapped from "enquiry_id", to the shared status and message;
 * the accessors keep the JSON key's underscore.
 */
package com.renbetor.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the addEnquiry reply.
 */
public class AddEnquiryModel extends StatusModel {

    @SerializedName("enquiry_id")
    private String enquiryId;

    public void setEnquiry_id(String enquiryId) {
        this.enquiryId = enquiryId;
    }

    public String getEnquiry_id() {
        return enquiryId;
    }
}
