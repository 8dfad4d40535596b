package co.fendetor.android.tripo.ui.common.viewmodel

import co.fendetor.android.tripo.models.TicketAndVoyageRecap

/**
 * Orders tickets by the departure time of the first trip of their first trip group
 */
class TripsFromTransactionComparator<T> : Comparator<T> {

    /**
     * Both arguments must be TicketAndVoyageRecap, or the cast throws; an empty tripGroups or
     * trips list makes first() throw.
     */
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as TicketAndVoyageRecap).tripOption.tripGroups.first().trips.first().departureTime,
            (o2 as TicketAndVoyageRecap).tripOption.tripGroups.first().trips.first().departureTime
        )
    }
}
