/*
 * Gson model for one page of orders. It holds the all_orders list and the last_page flag, read
 * from the JSON keys named in the annotations, with plain getters, setters and a toString for
 * logging.
 */
package com.renbetor.app.model.adminDealorOrderModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderList{

	/**
	 * Stays null when the JSON has no all_orders key.
	 */
	@SerializedName("all_orders")
	private List<AllOrdersItem> allOrders;

	@SerializedName("last_page")
	private String lastPage;

	public void setAllOrders(List<AllOrdersItem> allOrders){
		this.allOrders = allOrders;
	}

	public List<AllOrdersItem> getAllOrders(){
		return allOrders;
	}

	public void setLastPage(String lastPage){
		this.lastPage = lastPage;
	}

	public String getLastPage(){
		return lastPage;
	}

	@Override
 	public String toString(){
		return 
			"OrderList{" + 
			"all_orders = '" + allOrders + '\'' + 
			",last_page = '" + lastPage + '\'' + 
			"}";
		}
}
