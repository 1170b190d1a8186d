package com.renbetor.app.model;

/**
 * Gson model of the PhoneLOgin reply: the same fields as an email login reply.
 */
public class DealorPhoneLoginModel extends EmailLoginModel {
}
