/*
 * Extends the plain enquiry row, so Gson fills the inherited id, product name, quantity, total,
 * status and time from the same object and adds dealer, account, status text, dispatch day, booked
 * flag and the nested product. Keys here must differ from the superclass's, since Gson rejects a
 * class that declares one JSON name twice.
 */
package com.renbetor.app.model.enquirydetails;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the "enquiry_detail" object. "order_status" is true once the enquiry is booked.
 */
public class EnquiryDetail extends com.renbetor.app.model.enquirymodel.AllEnquiriesItem {

    @SerializedName("dealer_code")
    private String dealerCode;

    @SerializedName("acc_name")
    private String accName;

    /**
     * Held alongside the inherited "status"; neither is derived from the other here.
     */
    @SerializedName("status_text")
    private String statusText;

    @SerializedName("dispatch_day")
    private String dispatchDay;

    /**
     * A primitive, so a reply without the key reads as false, the same as an unbooked enquiry.
     */
    @SerializedName("order_status")
    private boolean orderStatus;

    /**
     * Null when the reply has no "product_detail" object.
     */
    @SerializedName("product_detail")
    private ProductDetail productDetail;

    public void setDealer_code(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDealer_code() {
        return dealerCode;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    public String getAccName() {
        return accName;
    }

    public void setStatus_text(String statusText) {
        this.statusText = statusText;
    }

    public String getStatus_text() {
        return statusText;
    }

    public void setDispatch_day(String dispatchDay) {
        this.dispatchDay = dispatchDay;
    }

    public String getDispatch_day() {
        return dispatchDay;
    }

    public void setOrder_status(boolean orderStatus) {
        this.orderStatus = orderStatus;
    }

    public boolean getOrder_status() {
        return orderStatus;
    }

    public void setProductDetail(ProductDetail productDetail) {
        this.productDetail = productDetail;
    }

    public ProductDetail getProductDetail() {
        return productDetail;
    }
}
