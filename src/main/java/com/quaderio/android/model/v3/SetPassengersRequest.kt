/*
 * Wraps a nullable passenger list; unlike in SelectTripResponse, the list itself may be null.
 */
package com.quaderio.android.model.v3

data class SetPassengersRequest(val passengers: ArrayList<TripPassenger>?)
