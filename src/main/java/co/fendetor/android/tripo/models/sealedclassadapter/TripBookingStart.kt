/*
 * Defines a closed set of entry variants for the trip booking start, each holding only the data
 * that kind of entry needs. Because the class is sealed, a `when` over it can cover every case
 * without an else branch.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

import co.fendetor.android.tripo.models.Locations
import co.fendetor.android.tripo.models.TicketAndVoyageRecap
import java.util.Calendar

sealed class TripBookingStart {
    data class TripTypeSelector(val isGoingAndReturnTrip: Boolean): TripBookingStart()
    data class DateTimeSelector(val dateCalendar: Calendar, val isReturn: Boolean, val isGoingAndReturn: Boolean,val isTripHourSelectable: Boolean): TripBookingStart()
    data class OptionSelector(val optionType: TripBookingOption): TripBookingStart()
    data class HeadLine(val type: TripBookingStartHeadLineType): TripBookingStart()
    data class SwitchSelector(val isActivated: Boolean): TripBookingStart()
    data class RouteSelectorWithSwitch(val locations: Locations): TripBookingStart()
    data class BookedTripSelector(val ticket: TicketAndVoyageRecap): TripBookingStart()
    data class EmptySelector(val type: EmptySpaceType): TripBookingStart()
    /**
     * This is a singleton with no payload, so every check matches the same instance.
     */
    object NoTrip: TripBookingStart()
}
