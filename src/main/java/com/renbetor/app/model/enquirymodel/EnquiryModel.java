/*
 * Adds the "enquiry_list" page of the user's own enquiries to the status fields inherited from
 * StatusModel.
 */
package com.renbetor.app.model.enquirymodel;

import com.google.gson.annotations.SerializedName;
import com.renbetor.app.model.StatusModel;

/**
 * Gson model of the getAllEnquiry reply.
 */
public class EnquiryModel extends StatusModel {

    /**
     * Null when the key is absent.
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
