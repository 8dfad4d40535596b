/*
 * Wraps a stop list with a location string; either may be null.
 */
package com.quaderio.android.model.v3

data class StopResponse(val location: String?, val stops: ArrayList<Stop>?)
