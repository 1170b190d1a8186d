/*
 * Base row shared by the admin enquiry row, which adds firm_name, and by EnquiryDetail; Gson fills
 * inherited fields too, so a key added here reaches both. All values are kept as the strings sent.
 */
package com.renbetor.app.model.enquirymodel;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one enquiry row of the user's own enquiries.
 */
public class AllEnquiriesItem {

    @SerializedName("enquiry_id")
    private String enquiryId;

    @SerializedName("prod_name")
    private String prodName;

    /**
     * Quantity and total stay text; parse them before arithmetic.
     */
    @SerializedName("qty")
    private String qty;

    @SerializedName("total")
    private String total;

    @SerializedName("status")
    private String status;

    @SerializedName("order_time")
    private String orderTime;

    public void setEnquiryId(String enquiryId) {
        this.enquiryId = enquiryId;
    }

    public String getEnquiryId() {
        return enquiryId;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getProdName() {
        return prodName;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getQty() {
        return qty;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotal() {
        return total;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Accessor names differ from the field; Gson binds "order_time" through the field, so renaming
     * these does not change parsing.
     */
    public void setOrder_time(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrder_time() {
        return orderTime;
    }
}
