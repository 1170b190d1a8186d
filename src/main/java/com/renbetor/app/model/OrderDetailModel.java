package com.renbetor.app.model;

import com.google.gson.annotations.SerializedName;
import com.renbetor.app.model.adminDealorOrderModel.AllOrdersItem;

/**
 * Gson model of the orderDetailApi reply; the order has the fields of an order row.
 */
public class OrderDetailModel extends StatusModel {

    @SerializedName("order_detail")
    private AllOrdersItem orderDetail;

    public void setOrderDetail(AllOrdersItem orderDetail) {
        this.orderDetail = orderDetail;
    }

    public AllOrdersItem getOrderDetail() {
        return orderDetail;
    }
}
