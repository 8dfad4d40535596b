/*
 * Extension functions on TripOption build trip-selection display data: a sellable check, a trip
 * count, flattening options into groups, a VoyageContainer of icons, times, duration and places,
 * and a departure-sorted list of options that have a SOLD offer. getVoyageDetails calls
 * countChangesAndSetView for the number beside the second icon. It builds its text from the hour,
 * minute, date and DateUtils helpers.
 */
package co.fendetor.android.tripo.util

import android.content.Context
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.TripBookingVectors
import co.fendetor.android.tripo.models.VoyageContainer
import com.quaderio.android.model.v3.TripGroup
import com.quaderio.android.model.v3.TripOffer
import com.quaderio.android.model.v3.TripOption

internal fun TripOption.isSellable(): Boolean {
    // True only when every group reports sellable; an option with no trip groups returns true
    // because all is true on an empty list.
    return tripGroups.all { it.isSellable() }
}

internal fun TripOption.countChangesAndSetView(): Int {
    // The counter is overwritten on each group, so the result is the trip count of the last group,
    // not a total. Groups of 2 and 3 trips give 3; no groups gives -1.
    var counter = -1
    tripGroups.forEach {
        it.trips.size.apply {
            counter = this
        }
    }
    return counter
}

internal fun ArrayList<TripOption>.toSimpleTripGroupList(): List<TripGroup> {
    val tempList = mutableListOf<TripGroup>()
    // Groups are added in option order, then group order, and duplicates are kept.
    asSequence().forEach { it.tripGroups.asSequence().forEach { innerIt -> tempList.add(innerIt) } }
    return tempList
}

/**
 * A null receiver skips all work and returns both image ids as null and both texts as the no-value
 * string, with paxNumber passed through.
 */
internal fun TripOption?.getVoyageDetails(context: Context, paxNumber: Int): VoyageContainer {
    var transportName: String? = null
    var firstImageId: Int? = null
    var secondImageId: Int? = null

    var firstImageTransportNumber: String? = null
    var secondImageTransportNumber: Int? = null

    var voyageTimeFormatted: String = context.getString(R.string.tripo_default_no_value)
    var voyagePlaces: String =
        context.getString(R.string.tripo_default_no_value)
    if (this != null) {
        // first() and last() throw when tripGroups or the trips list they read is empty.
        val firstTrip = this.tripGroups.first().trips.first()
        val lastTrip = this.tripGroups.last().trips.last()

        when {
            // This branch is checked first, so a first group with several trips wins over several
            // groups. Here the second icon comes from the second trip of the same group.
            this.tripGroups.first().trips.size > 1 -> {
                this.tripGroups.first().trips.first().departureTransportMean.apply {
                    firstImageId = TripBookingVectors.revolveImageIdByString(operatorName, classificationName)
                }
                this.tripGroups.first().trips[1].departureTransportMean.apply {
                    secondImageId = TripBookingVectors.revolveImageIdByString(operatorName, classificationName)
                }
                secondImageTransportNumber = countChangesAndSetView()
            }
            this.tripGroups.size > 1 -> {
                this.tripGroups.first().trips.first().departureTransportMean.apply {
                    firstImageId = TripBookingVectors.revolveImageIdByString(operatorName, classificationName)
                }
                // The second icon comes from the first trip of the second group.
                this.tripGroups[1].trips.first().departureTransportMean.apply {
                    secondImageId = TripBookingVectors.revolveImageIdByString(operatorName, classificationName)
                }
                secondImageTransportNumber = countChangesAndSetView()
            }
            else -> {
                // With one group of one trip, only this branch sets transportName, trimmed from
                // the transport's name.
                this.tripGroups.first().trips.first().departureTransportMean.apply {
                    firstImageId = TripBookingVectors.revolveImageIdByString(operatorName, classificationName)
                    transportName = name.trim()
                }
                secondImageId = null
            }
        }

        val firstDeparture = context.getString(R.string.tripo_arrive_time,
                getHourStringFromDate(context = context, dateTime = firstTrip.departureTime.toDate()),
                getMinuteStringFromDate(context = context, dateTime = firstTrip.departureTime.toDate()))

        val lastArrival = context.getString(R.string.tripo_arrive_time,
                getHourStringFromDate(context = context, dateTime = lastTrip.arrivalTime.toDate()),
                getMinuteStringFromDate(context = context, dateTime = lastTrip.arrivalTime.toDate()))

        val voyageDuration = DateUtils.getTravelHours(firstTrip.departureTime, lastTrip.arrivalTime)
        // Example: (0, 45) uses the no-hour text with 45; (2, 15) uses both values; (3, 0) uses
        // the no-minute text with 3; (0, 0) also reaches else and shows 0.
        val voyageDurationText = when {
            voyageDuration.first == 0 && voyageDuration.second != 0 -> context.getString(R.string.tripo_travel_time_no_hour_for_string, voyageDuration.second.toString())
            voyageDuration.second != 0 -> context.getString(R.string.tripo_travel_time_for_string, voyageDuration.first.toString(), voyageDuration.second.toString())
            else -> context.getString(R.string.tripo_travel_time_no_min_for_string, voyageDuration.first.toString())
        }

        val departureTimeFormatted = formatDateForVoyageSelection(context, firstTrip.departureTime.toDate())
        // The result reads as date, first departure - last arrival (duration).
        voyageTimeFormatted = "$departureTimeFormatted, $firstDeparture - $lastArrival ($voyageDurationText)"

        val orgName = firstTrip.departureLocation.name
        val orgDestination = lastTrip.arrivalLocation.name

        // Only the first departure and the last arrival place are shown; stops in between are left
        // out.
        voyagePlaces = "$orgName - $orgDestination"
    }

    return VoyageContainer(firstImageId, transportName, secondImageId, firstImageTransportNumber, secondImageTransportNumber, paxNumber, voyagePlaces, voyageTimeFormatted)
}
internal fun List<TripOption>.sortActiveTripsList(): List<TripOption> {
    // Options are sorted by the first trip's departure time, earliest first, and then filtered.
    // The filter keeps that order and drops options with no SOLD offer in any group. An option
    // with no groups or trips throws in the comparator.
    return sortedWith(Comparator { o1, o2 ->
        o1.tripGroups.first().trips.first().departureTime.compareTo(
                o2.tripGroups.first().trips.first().departureTime)
    }).filter {
        it.tripGroups.any {
            it.tripOffers.any {
                it.status == TripOffer.Status.SOLD
            }
        }
    }
}
