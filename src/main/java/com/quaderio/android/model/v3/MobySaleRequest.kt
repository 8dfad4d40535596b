/*
 * Groups a booking request, an estimate, and outbound and return availability resources keyed by
 * string; every field, including both maps, may be null.
 */
package com.quaderio.android.model.v3

data class MobySaleRequest(val bookingRequest: BookingRequest?,
                           val estimate: Estimate?,
                           val resourceMap: Map<String, ArrayList<AvailabilityResource>>?,
                           val returnResourceMap: Map<String, ArrayList<AvailabilityResource>>?) {
}
