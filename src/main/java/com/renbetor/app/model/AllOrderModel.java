/*
 * Empty model class with no fields or methods.
 */
package com.renbetor.app.model;

public class AllOrderModel {
}
