package com.renbetor.app.model;

/**
 * Gson model of the changePassword reply.
 */
public class ChangePasswordModel extends StatusModel {
}
