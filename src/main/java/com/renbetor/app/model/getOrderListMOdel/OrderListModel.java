package com.renbetor.app.model.getOrderListMOdel;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the getOrderApi reply.
 */
public class OrderListModel {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("order_list")
    private OrderList orderList;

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

    public void setOrderList(OrderList orderList) {
        this.orderList = orderList;
    }

    public OrderList getOrderList() {
        return orderList;
    }
}
