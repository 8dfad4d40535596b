package com.quaderio.android.model.v3

/**
 * [Trip] class contains the informations about a trip: the departure and arrival locations,
 * the times, the transport mean and the reservation details.
 *
 *  @property arrivalLocation [BookingLocation]
 *  @property arrivalTime Long
 *  @property departureLocation [BookingLocation]
 *  @property departureTime Long
 *  @property departureTransportMean [TransportMean]
 *  @property id String
 *  @property seatSelectionAllowed Boolean
 *  @property status [Status]
 *  @property pnr String?
 *  @property qrCode String?
 *  @property reservationDetails ArrayList of [ReservationDetail]?
 *  @property tripNotes ArrayList of [TripNote]?
 *
 */
data class Trip(
        val arrivalLocation: BookingLocation,
        val arrivalTime: Long,
        val departureLocation: BookingLocation,
        val departureTime: Long,
        val departureTransportMean: TransportMean,
        val id: String,
        val seatSelectionAllowed: Boolean,
        val status: Status,
        val pnr: String?,
        val qrCode: String?,
        val reservationDetails: ArrayList<ReservationDetail>?,
        val tripNotes: ArrayList<TripNote>?
) {

    /**
     * The possible states of this trip. This enum is its own type, distinct from TripGroup.Status
     * even though the constant names match, so values must be mapped by name rather than assigned
     * across. Reordering the constants changes their ordinal and compareTo order, which affects
     * any code that relies on that order.
     */
    enum class Status {
        CANCELLED, OFFERED, SELECTED, SOLD
    }
}
