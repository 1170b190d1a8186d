package com.renbetor.app.model;

/**
 * Gson model of the addOrderApi reply.
 */
public class AddOrderModel extends StatusModel {
}
