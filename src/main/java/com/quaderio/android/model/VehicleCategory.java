package com.quaderio.android.model;

/**
 * Category of a vehicle point; NO_SET when the provider gave none.
 */
public enum VehicleCategory {
    NO_SET
}
