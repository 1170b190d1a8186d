package com.renbetor.app.model.getOrderListMOdel;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one order row of the user's orders.
 */
public class EnquiryDetail {

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("booking_id")
    private String bookingId;

    @SerializedName("prod_name")
    private String prodName;

    @SerializedName("prod_model")
    private String prodModel;

    @SerializedName("prod_image")
    private String prodImage;

    @SerializedName("qty")
    private String qty;

    @SerializedName("amount")
    private String amount;

    @SerializedName("order_time")
    private String orderTime;

    @SerializedName("firm_name")
    private String firmName;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdModel(String prodModel) {
        this.prodModel = prodModel;
    }

    public String getProdModel() {
        return prodModel;
    }

    public void setProdImage(String prodImage) {
        this.prodImage = prodImage;
    }

    public String getProdImage() {
        return prodImage;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getQty() {
        return qty;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setOrder_time(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrder_time() {
        return orderTime;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public String getFirmName() {
        return firmName;
    }
}
