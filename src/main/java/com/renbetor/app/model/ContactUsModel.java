package com.renbetor.app.model;

/**
 * Gson model of the contactUs reply.
 */
public class ContactUsModel extends StatusModel {
}
