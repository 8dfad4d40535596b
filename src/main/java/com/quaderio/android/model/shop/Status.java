/*
 * Enumerates shop operation states, from plain success and error to reservation and processing
 * outcomes.
 */
package com.quaderio.android.model.shop;

public enum Status {
    success,
    error,
    sold,
    pending,
    activated,
    processed_error,
    cancelled,
    waiting_confirmation,
    processed_ok,
    reserved,
    reserved_error
}
