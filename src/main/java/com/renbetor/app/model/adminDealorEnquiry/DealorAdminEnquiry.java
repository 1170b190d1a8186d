/*
 * Adds the "enquiry_list" page object to the status fields inherited from StatusModel; Gson fills
 * it by reflection on the field.
 */
package com.renbetor.app.model.adminDealorEnquiry;

import com.google.gson.annotations.SerializedName;
import com.renbetor.app.model.StatusModel;

/**
 * Gson model of the dealorAdminEnquiry reply.
 */
public class DealorAdminEnquiry extends StatusModel {

    /**
     * Null when the reply carries no "enquiry_list" key.
     */
    @SerializedName("enquiry_list")
    private EnquiryList enquiryList;

    public void setEnquiryList(EnquiryList enquiryList) {
        this.enquiryList = enquiryList;
    }

    public EnquiryList getEnquiryList() {
        return enquiryList;
    }
}
