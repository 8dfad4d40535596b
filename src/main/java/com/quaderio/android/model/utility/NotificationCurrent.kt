/*
 * Closed set of payload kinds a current notification can carry: a ride, a rental, a charge or one
 * of two ticket types. A when over it can therefore be exhaustive without an else branch.
 */
package com.quaderio.android.model.utility

import com.quaderio.android.model.v3.AtmMilanoTicketMetadata
import com.quaderio.android.model.v3.OcpiReservationDto
import com.quaderio.android.model.v3.Reservation
import com.quaderio.android.model.v3.Ride
import com.quaderio.android.model.v3.atac.AtacPurchasedTicket

sealed class NotificationCurrent{
    data class NotificationRide(val ride: Ride) :NotificationCurrent()
    data class NotificationRental(val reservation: Reservation): NotificationCurrent()
    /**
     * Only this variant allows a null payload.
     */
    data class NotificationCharge(val ocpiReservationDto: OcpiReservationDto?): NotificationCurrent()
    data class NotificationAtac(val atacPurchasedTicket: AtacPurchasedTicket): NotificationCurrent()
    data class NotificationAtm(val atmMilanoTicketMetadata: AtmMilanoTicketMetadata): NotificationCurrent()
}
