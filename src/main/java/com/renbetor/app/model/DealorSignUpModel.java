package com.renbetor.app.model;

/**
 * Gson model of the dealorSignUp and customerSignUp reply: the same fields as a login reply.
 */
public class DealorSignUpModel extends EmailLoginModel {
}
