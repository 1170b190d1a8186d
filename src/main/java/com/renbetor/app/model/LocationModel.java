package com.renbetor.app.model;

/**
 * Gson model of the locationModel reply.
 */
public class LocationModel extends StatusModel {
}
