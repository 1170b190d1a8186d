package com.renbetor.app.model.getOrderListMOdel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one page of the user's orders; "last_page" is "TRUE" or "FALSE".
 */
public class OrderList {

    @SerializedName("last_page")
    private String lastPage;

    @SerializedName("all_orders")
    private List<AllOrder> allOrders;

    public void setLastPage(String lastPage) {
        this.lastPage = lastPage;
    }

    public String getLastPage() {
        return lastPage;
    }

    public void setAllOrders(List<AllOrder> allOrders) {
        this.allOrders = allOrders;
    }

    public List<AllOrder> getAllOrders() {
        return allOrders;
    }
}
