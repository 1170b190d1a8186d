package com.renbetor.app.model.adminDealorEnquiry;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one enquiry row of any dealer: the dealer's own row plus the firm name.
 */
public class AllEnquiriesItem extends com.renbetor.app.model.enquirymodel.AllEnquiriesItem {

    @SerializedName("firm_name")
    private String firmName;

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public String getFirmName() {
        return firmName;
    }
}
