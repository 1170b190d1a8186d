package com.renbetor.app.model.enquirydetails;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the "enquiry_detail" object. "order_status" is true once the enquiry is booked.
 */
public class EnquiryDetail {

    @SerializedName("enquiry_id")
    private String enquiryId;

    @SerializedName("dealer_code")
    private String dealerCode;

    @SerializedName("prod_name")
    private String prodName;

    @SerializedName("acc_name")
    private String accName;

    @SerializedName("qty")
    private String qty;

    @SerializedName("total")
    private String total;

    @SerializedName("status")
    private String status;

    @SerializedName("status_text")
    private String statusText;

    @SerializedName("dispatch_day")
    private String dispatchDay;

    @SerializedName("order_time")
    private String orderTime;

    @SerializedName("order_status")
    private boolean orderStatus;

    @SerializedName("product_detail")
    private ProductDetail productDetail;

    public void setEnquiryId(String enquiryId) {
        this.enquiryId = enquiryId;
    }

    public String getEnquiryId() {
        return enquiryId;
    }

    public void setDealer_code(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDealer_code() {
        return dealerCode;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getProdName() {
        return prodName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    public String getAccName() {
        return accName;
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

    public void setOrder_time(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrder_time() {
        return orderTime;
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
