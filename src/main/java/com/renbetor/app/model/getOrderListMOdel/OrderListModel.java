/*
 * Adds the user's "order_list" page to the inherited status fields; each order in it sits under an
 * AllOrder's "enquiry_detail".
 */
package com.renbetor.app.model.getOrderListMOdel;

import com.google.gson.annotations.SerializedName;
import com.renbetor.app.model.StatusModel;

/**
 * Gson model of the getOrderApi reply.
 */
public class OrderListModel extends StatusModel {

    /**
     * Null when the key is absent.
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
