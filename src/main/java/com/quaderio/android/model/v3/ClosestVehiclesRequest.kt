/*
 * Request for the closest vehicles around a center; includeTpl defaults to true and limit to null
 * when omitted.
 */
package com.quaderio.android.model.v3

data class ClosestVehiclesRequest(val center: Coordinates?, val includeTpl : Boolean? = true, val limit : Int? = null)
