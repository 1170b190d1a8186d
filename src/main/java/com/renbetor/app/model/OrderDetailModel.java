package com.renbetor.app.model;

import com.google.gson.annotations.SerializedName;
import com.renbetor.app.model.adminDealorOrderModel.AllOrdersItem;

/**
 * Gson model of the orderDetailApi reply; the order has the fields of an order row.
 */
public class OrderDetailModel {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("order_detail")
    private AllOrdersItem orderDetail;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setOrderDetail(AllOrdersItem orderDetail) {
        this.orderDetail = orderDetail;
    }

    public AllOrdersItem getOrderDetail() {
        return orderDetail;
    }
}
