package com.quaderio.android.model.v3

/**
 * Every field is nullable, so a request can be built with any of them left out, and the returnTrip
 * is set only for round trips.
 */
data class EstimatesRequest(
        val agreementCode: String?, //	Agreement code. —
        val login: ServiceLogin?, //	Object containing the authentication parameters. —
        val resident: Boolean?, //	Whether the user is resident. —
        val returnTrip: TripRequest?, //	Object containing estimates request details regarding the return trip (if a round trip is being estimated). —
        val trip: TripRequest? //	Object containing estimates request details regarding arriving trip. —
)
