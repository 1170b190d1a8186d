/*
 * Adds the "enquiry_detail" object to the status fields inherited from StatusModel; a reply
 * without that key leaves it null.
 */
package com.renbetor.app.model.enquirydetails;

import com.google.gson.annotations.SerializedName;
import com.renbetor.app.model.StatusModel;

/**
 * Gson model of the enquiryDetailApi reply.
 */
public class EnquiryDetailModelM extends StatusModel {

    @SerializedName("enquiry_detail")
    private EnquiryDetail enquiryDetail;

    public void setEnquiryDetail(EnquiryDetail enquiryDetail) {
        this.enquiryDetail = enquiryDetail;
    }

    public EnquiryDetail getEnquiryDetail() {
        return enquiryDetail;
    }
}
