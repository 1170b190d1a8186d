package com.renbetor.app.model.getOrderListMOdel;

import com.renbetor.app.model.adminDealorOrderModel.AllOrdersItem;

/**
 * Gson model of one order row of the user's orders: the same fields as an admin order row.
 */
public class EnquiryDetail extends AllOrdersItem {
}
