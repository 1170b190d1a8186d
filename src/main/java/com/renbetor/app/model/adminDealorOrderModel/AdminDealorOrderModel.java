/*
 * Adds the "order_list" object, an OrderList of this package, to the status fields inherited from
 * StatusModel.
 */
package com.renbetor.app.model.adminDealorOrderModel;

import com.google.gson.annotations.SerializedName;
import com.renbetor.app.model.StatusModel;

/**
 * Gson model of the adminDealorOrder reply.
 */
public class AdminDealorOrderModel extends StatusModel {

    /**
     * Null when the reply has no "order_list" key.
     */
    @SerializedName("order_list")
    private OrderList orderList;

    public void setOrderList(OrderList orderList) {
        this.orderList = orderList;
    }

    public OrderList getOrderList() {
        return orderList;
    }
}
