package com.renbetor.app.model.getOrderListMOdel;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one entry of "all_orders"; the order itself is under "enquiry_detail".
 */
public class AllOrder {

    @SerializedName("enquiry_detail")
    private EnquiryDetail enquiryDetail;

    public void setEnquiryDetail(EnquiryDetail enquiryDetail) {
        this.enquiryDetail = enquiryDetail;
    }

    public EnquiryDetail getEnquiryDetail() {
        return enquiryDetail;
    }
}
