package com.quaderio.android.model;

/**
 * Kind of urban ride a point on the map offers; NOT_DEFINED until a provider class sets it.
 */
public enum TypeUrbanRide {
    NOT_DEFINED,
    TAXI
}
