package com.renbetor.app.model;

/**
 * Gson model of the forgetPassword reply.
 */
public class ForgetPasswordModel extends StatusModel {
}
