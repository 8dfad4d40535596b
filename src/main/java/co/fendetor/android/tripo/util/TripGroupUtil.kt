/*
 * Extension functions that turn trip groups into display text and adapter rows. The route and
 * ticket summaries read the edge trips of a list of groups. getVoyageDetails builds a
 * VoyageContainer from one group's transport means, times and locations. createServicesList
 * combines the group's sellable offers with the offers the repository holds as selected to build
 * selector rows. Several functions call first() or last() on groups or trips, so they need
 * non-empty lists.
 */
package co.fendetor.android.tripo.util

import android.content.Context

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.TripBookingVectors
import co.fendetor.android.tripo.models.TripOfferWithId
import co.fendetor.android.tripo.models.VoyageContainer
import co.fendetor.android.tripo.models.sealedclassadapter.HeadLineType
import co.fendetor.android.tripo.models.sealedclassadapter.TrainTripDetailSelectionItem
import co.fendetor.android.tripo.providers.ProviderForTripoProvider
import co.fendetor.android.tripo.repository.ReservationRepository

import com.quaderio.android.model.v3.TripGroup
import com.quaderio.android.model.v3.TripOffer

/**
 * Takes the departure of the first group's first trip and the arrival of the last group's last
 * trip, so intermediate stops are skipped; an empty list or group throws NoSuchElementException.
 */
fun List<TripGroup>.getRouteInfoForTicket(context: Context): String {
    val firstDeparture = this.first().trips.first().departureLocation.name
    val lastArrival = this.last().trips.last().arrivalLocation.name
    return context.getString(R.string.tripo_from_to_simple,
            firstDeparture, lastArrival)
}

/**
 * Keeps group order, then trip order within each group.
 */
fun List<TripGroup>.toSimpleTripList() = this.flatMap { it.trips }

fun ArrayList<TripGroup>.toSimpleOfferList() = this.flatMap { it.tripOffers }

fun TripGroup.getTripsIdList() = this.trips.map { it.id }

fun List<TripGroup>.getTicketsDetails(context: Context): String {
    // Reservation numbers are shown only for one group with at most one trip; any multi-group or
    // multi-trip list gets the "with changes" text instead. `and` is not short-circuit, so both
    // sides are evaluated.
    return if ((this.first().trips.size <= 1) and (this.size <= 1)) {
        val pnr = ArrayList<String>()
        val ticket = ArrayList<String>()
        this.forEach { group ->
            group.trips.forEach {
                if (it.reservationDetails != null) {
                    it.reservationDetails.forEach {
                        it.pnr?.let { pnr.add(it) }
                        it.ticketNumber?.let { ticket.add(it) }
                    }
                }
            }
        }
        // A PNR takes priority, and only the first one found is shown, while all ticket numbers
        // are joined with commas, e.g. "A1" and "B2" give "A1,B2".
        if (!pnr.isEmpty()) {
            context.getString(R.string.tripo_pnr_label, pnr.first())
        } else if (!ticket.isEmpty()) {
            context.getString(R.string.tripo_ticket_number_label2, ticket.joinToString(","))
        } else {
            context.getString(R.string.tripo_default_no_value)
        }
    } else {
        context.getString(R.string.tripo_trip_with_changes)
    }
}

/**
 * An empty offer list gives false; otherwise any sellability other than NOT_SELLABLE counts as
 * sellable.
 */
fun TripGroup.isSellable() = this.tripOffers.isNotEmpty() and this.tripOffers.all { offer -> offer.sellability != TripOffer.Sellability.NOT_SELLABLE }


/**
 * A null receiver yields a container with null image and name fields and the default no-value text
 * for header and detail.
 */
fun TripGroup?.getVoyageDetails(context: Context): VoyageContainer {

    var trainName: String? = null
    var imageType: Int? = null
    var secondMeanName: String? = null
    var secondImageType: Int? = null
    var changedNumber: Int? = null
    // Never reassigned here, so the container always gets -1.
    var paxNumber: Int? = -1;
    var voyageHeader = context.getString(R.string.tripo_default_no_value);
    var voyageDetail = context.getString(R.string.tripo_default_no_value)

    this?.let { group ->
        if (this.trips.size > 1) {
            trainName = this.trips.first().departureTransportMean.name
            imageType = TripBookingVectors.revolveImageIdByString(this.trips.first().departureTransportMean.operatorName,
                    trips.first().departureTransportMean.classificationName)
            secondMeanName = this.trips[1].departureTransportMean.name
            // Number of changes beyond the second mean, null when there are none
            changedNumber = (group.trips.size - 2).takeIf { it != 0 }
            secondImageType = TripBookingVectors.revolveImageIdByString(this.trips[1].departureTransportMean.operatorName,
                    this.trips[1].departureTransportMean.classificationName)

        } else {
            // Only in the single-trip branch is the name trimmed.
            trainName = this.trips.first().departureTransportMean.name.trim()
            imageType = TripBookingVectors.revolveImageIdByString(this.trips.first().departureTransportMean.operatorName,
                    this.trips[0].departureTransportMean.classificationName)

        }
        val departureString = context.getString(R.string.tripo_arrive_time,
                getHourStringFromDate(context, this.trips.first().departureTime.toDate()),
                getMinuteStringFromDate(context, this.trips.first().departureTime.toDate()))

        val arrivalString = context.getString(R.string.tripo_arrive_time,
                getHourStringFromDate(context, this.trips.last().arrivalTime.toDate()),
                getMinuteStringFromDate(context, this.trips.last().arrivalTime.toDate()))

        // Measures from the first trip's departure to the last trip's arrival; the pair's first
        // value is used as hours and the second as minutes.
        val hourValues = DateUtils.getTravelHours(this.trips.first().departureTime, this.trips.last().arrivalTime)

        // With both values non-zero, hours and minutes are shown. Zero hours with some minutes
        // shows minutes only. Every other case, including 2 h 0 min and 0 h 0 min, uses the
        // hours-only text.
        val travelTimeString: String = if (hourValues.first != 0 && hourValues.second != 0) {
            context.getString(R.string.tripo_travel_time_for_string, hourValues.first.toString(), hourValues.second.toString())
        } else {
            if (hourValues.first == 0 && hourValues.second != 0)
                context.getString(R.string.tripo_travel_time_no_hour_for_string, hourValues.second.toString())
            else
                context.getString(R.string.tripo_travel_time_no_min_for_string, hourValues.first.toString())
        }
        // Shows the date of the first departure followed by the departure and arrival times, e.g.
        // "date, 08:10 - 11:45 (travel time)".
        voyageDetail = "${formatDateForVoyageSelection(context, this.trips.first().departureTime.toDate())}, $departureString - $arrivalString ($travelTimeString)"
        voyageHeader = "${trips.first().departureLocation.name} - ${trips.last().arrivalLocation.name}"
    }

    return VoyageContainer(imageType, trainName, secondImageType, secondMeanName, changedNumber, paxNumber, voyageHeader, voyageDetail)

}

fun TripGroup.createServicesList(isGoingTrip: Boolean, reservationRepo: ReservationRepository, provider: ProviderForTripoProvider): ArrayList<TrainTripDetailSelectionItem> {
    val items = ArrayList<TrainTripDetailSelectionItem>()
    // Offers the repository holds as selected for this direction; they are matched by service id
    // and group id below.
    val selectedTripIds = reservationRepo.getSelectedOffers(isGoingTrip)
    val serviceList = this.tripOffers
            .filter { offer -> offer.sellability == TripOffer.Sellability.SELLABLE }
            .getOrderedServiceListFromOffers(this)

    // 1 - Filtro lista per servizi acquistati nella combo;
    val selectedService = serviceList.filter { service ->
        selectedTripIds.any { it.tripOffer.service?.id == service.id && it.groupId == this.id }
    }.firstOrNull()

    // Filtro offerte per servizio selezionato e crea RV
    if (selectedService != null) {
        // Rows are produced only when a selected service belongs to this group, in this order:
        // service selector, grey headline, then that service's sellable offers by ascending
        // totalAmount.
        items.add(TrainTripDetailSelectionItem.ServiceSelector(serviceList, selectedService))
        items.add(TrainTripDetailSelectionItem.HeadLine(HeadLineType.GreyBack))
        this.tripOffers.filter { offer -> offer.sellability == TripOffer.Sellability.SELLABLE }
                .filter { it.service?.id == selectedService.id }
                .sortedBy { it.totalAmount }
                .forEach {
                    // Each offer is wrapped with this group's id, its trip ids and the id of the
                    // user-selected voyage for the same direction.
                    val tripOffer = TripOfferWithId(this.id, it, this.getTripsIdList(), reservationRepo.getUserSelectedVoyage(isGoingTrip)?.id!!)
                    items.add(TrainTripDetailSelectionItem.OfferSelector(tripOffer, provider.generalConf(reservationRepo.selectedProvider)
                            .offerProviderLink))
                }
    }

    // Empty when no selected offer matches a service of this group.
    return items
}
