/*
 * Builds the ordered rows of a booking price breakdown and provides the cent sums, labels, date
 * parts and ticket conversions those rows and related screens use. The two list builders walk the
 * outward and then the return trip option group by group. For each group they append card, detail,
 * offer, add-on and seat rows, then totals and a closing white spacer. Amounts are integer cents
 * until fromCentToEuro formats them. The SelectTripResponse helpers treat the first option as
 * outward and the first option with a different id as return. The ShopItem converters rebuild UI
 * models by deserializing originalData, and the date helpers read a Long as seconds since the
 * epoch.
 */
package co.fendetor.android.tripo.util

import android.content.Context
import android.text.SpannableString

import androidx.annotation.DrawableRes

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.PostSaleTripType
import co.fendetor.android.tripo.models.PriceDetailsContainer
import co.fendetor.android.tripo.models.TicketAndVoyageRecap
import co.fendetor.android.tripo.models.TrenitaliaShopItemUi
import co.fendetor.android.tripo.models.TripOfferWithId
import co.fendetor.android.tripo.models.TripoPassenger
import co.fendetor.android.tripo.models.TripoSeatSelected
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.models.sealedclassadapter.DetailContainer
import co.fendetor.android.tripo.models.sealedclassadapter.DetailType
import co.fendetor.android.tripo.models.sealedclassadapter.EmptySpaceType
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingPriceDetailsItem

import com.quaderio.android.designsystem.utils.plus
import com.quaderio.android.designsystem.utils.strike
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.v3.Document
import com.quaderio.android.model.v3.SelectTripResponse
import com.quaderio.android.model.v3.ShopItem
import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3.TripGroup
import com.quaderio.android.model.v3.TripOffer
import com.quaderio.android.model.v3.TripOption
import com.quaderio.android.model.v3.TripPassenger

import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Joins the receiver and the arrival station with a right arrow between spaces, so
 * "Roma".composeRouteTrip("Milano") gives "Roma → Milano".
 */
internal fun String.composeRouteTrip(arrivalStation: String): String =
    "$this \u2192 $arrivalStation"


/**
 * Formats an amount in cents through formatNumberToString. A null amount yields the no-value
 * placeholder string instead, so callers can pass nullable response fields directly.
 */
internal fun Int?.fromCentToEuro(context: Context): String = this?.let {
    // Dividing by 100.0 gives a Double, so 1999 becomes 19.99. BigDecimal(Double) keeps that
    // double's exact binary value, which leaves rounding for display to formatNumberToString.
    val euro = BigDecimal(it / 100.0)
    formatNumberToString(context, euro)
} ?: context.getString(R.string.tripo_default_no_value)

/**
 * Adds up tripOffer.totalAmount over every selected offer, in cents. An empty list yields 0, and
 * the seat list does not affect the sum.
 */
internal fun List<TripOfferWithId>.getTotalPrice(
    tripoSeatSelectedList: List<TripoSeatSelected>
): Int {
    var price = 0

    forEach { tripoSelected ->
        price += tripoSelected.tripOffer.totalAmount
    }

    return price
}

/**
 * Same cent sum of totalAmount as getTotalPrice, but over plain TripOffer items. An empty list
 * gives 0.
 */
internal fun List<TripOffer>.getTotalPriceForTripOffer(): Int {
    var price = 0

    forEach { tripOffer ->
        price += tripOffer.totalAmount
    }

    return price
}

/**
 * Adds up totalAmountNoDiscount over every selected offer. A sum of 0, including an empty list,
 * becomes null so callers can tell no undiscounted price apart from a real amount.
 */
internal fun List<TripOfferWithId>.getTotalPriceNoDiscount(
    tripoSeatSelectedList: List<TripoSeatSelected>
): Int? {
    var price = 0

    forEach { tripoSelected ->
        price += tripoSelected.tripOffer.totalAmountNoDiscount

    }

    // For example, offers of 1200 and 800 give 2000, while offers of 0 and 0 give null.
    return price.takeIf { it != 0 }
}

/**
 * Same as getTotalPriceNoDiscount but over plain TripOffer items: 0 becomes null, and the seat
 * list does not affect the result.
 */
internal fun List<TripOffer>.getTotalPriceNoDiscountForTripOffer(
    tripoSeatSelectedList: List<TripoSeatSelected>
): Int? {
    var price = 0

    forEach { tripOffer ->
        price += tripOffer.totalAmountNoDiscount

    }

    return price.takeIf { it != 0 }
}

/**
 * Builds the pre-payment breakdown. The order is a header with totals, one card per outward group
 * and, when return offers are chosen, per return group, then each direction's headline, per-group
 * rows, a line and that direction's trip price. A white spacer closes the list. Amounts come from
 * the response's options, matched by id to the container's options.
 */
internal fun Context.createListForPriceDetails(
    container:
    PriceDetailsContainer
): List<TripBookingPriceDetailsItem> {
    val list = mutableListOf<TripBookingPriceDetailsItem>()
    // The container's own options supply groups and trips for display. The response copies looked
    // up below supply the amounts, add-ons and seat prices.
    val selectTripResponse = container.selectTripResponse
    val goingTripOption = container.goingTripOption
    val returningTripOption = container.returnTripOption

    // Matching by id means a container option missing from the response leaves the resolved option
    // null, and all of its sums stay 0.
    val outwardTripOption = selectTripResponse?.tripOptions?.firstOrNull { it.id == goingTripOption?.id }
    val returnTripOption = selectTripResponse?.tripOptions?.firstOrNull { it.id == returningTripOption?.id }


    // The return sums run over every offer that toSimpleOfferList yields for the resolved return
    // option. They remain 0 when no return option resolves.
    var returnTripOfferAmount = 0
    var returnTripOfferAmountNoDiscount = 0

    // The return sums are computed before the header because the header total needs both
    // directions.
    val returnTripOffers = returnTripOption?.tripGroups?.toSimpleOfferList()
    returnTripOffers?.forEach { tripOffer ->
        returnTripOfferAmount += tripOffer.totalAmount
        returnTripOfferAmountNoDiscount += tripOffer.totalAmountNoDiscount
    }

    var outwardTripOfferAmount = 0
    var outwardTripOfferAmountNoDiscount = 0

    // The outward sums follow the same pattern; the header and the outward footer both read them.
    val outwardTripOffers = outwardTripOption?.tripGroups?.toSimpleOfferList()
    outwardTripOffers?.forEach { tripOffer ->
        outwardTripOfferAmount += tripOffer.totalAmount
        outwardTripOfferAmountNoDiscount += tripOffer.totalAmountNoDiscount
    }

    // HEADER header
    if (container.goingSelectedOffer.isNotEmpty() && goingTripOption != null) {

        // The return amount is added only when both directions are nonzero. Outward 5000 with
        // return 3000 gives 8000, outward 5000 with return 0 gives 5000, and outward 0 with return
        // 3000 gives 0, because the else branch keeps the outward sum alone.
        val totalPriceNoDiscount =
            if (returnTripOfferAmountNoDiscount != 0 && outwardTripOfferAmountNoDiscount != 0) {
                outwardTripOfferAmountNoDiscount + returnTripOfferAmountNoDiscount
            } else outwardTripOfferAmountNoDiscount

        // The discounted total follows the same rule, so a missing outward sum also hides the
        // return sum here.
        val totalPrice = if (returnTripOfferAmount != 0 && outwardTripOfferAmount != 0) {
            outwardTripOfferAmount + returnTripOfferAmount
        } else outwardTripOfferAmount

        // Loyalty points are always zero in this list. priceTotal carries the raw cent sum as a
        // Double, so 8000 cents becomes 8000.0 and not 80.0.
        list.add(
            TripBookingPriceDetailsItem.PriceHeader(
                priceWithDiscount = totalPrice.fromCentToEuro(this),
                priceTextNoDiscount = totalPriceNoDiscount.fromCentToEuro(this),
                priceTotal = totalPrice.toDouble(),
                loyaltyPoints = 0.toBigDecimal()
            )
        )

        //TRAVEL CARD
        goingTripOption.tripGroups.forEach { tripGroup ->
            val voyageDetail = tripGroup.getVoyageDetails(context = this)

            // One overview card per outward group, in the order of goingTripOption.tripGroups.
            list.add(
                TripBookingPriceDetailsItem.CardOverviewItem(
                    voyageDetail
                )
            )
        }

        // Return cards follow all outward cards, and only when a return offer was picked. They
        // read the container's return option, not the resolved one.
        if (container.returnSelectedOffer.isNotEmpty()) {
            returningTripOption?.tripGroups?.forEach { tripGroup ->
                val voyageDetail = tripGroup.getVoyageDetails(context = this)

                list.add(
                    TripBookingPriceDetailsItem.CardOverviewItem(
                        voyageDetail
                    )
                )
            }
        }

        //DETAIL TRIP BOOKING
        list.add(
            TripBookingPriceDetailsItem.HeadLine(getString(R.string.tripo_going_trip_label).toUpperCase())
        )

        // Each outward group gets a TripDetail row with its train names and its first departure
        // and last arrival station. A group with no trips makes first() or last() throw
        // NoSuchElementException.
        goingTripOption.tripGroups.forEach { tripGroup ->
            list.add(
                TripBookingPriceDetailsItem.DetailItem(
                    detailContainer = DetailContainer(
                        imageId = container.vectorImageId,
                        titleOne = composeTrainNamesString(tripGroup.trips),
                        subTitleOne =
                        getString(
                            R.string.tripo_stations_detail,
                            tripGroup.trips.first().departureLocation.name,
                            tripGroup.trips.last().arrivalLocation.name
                        ),
                        titleTwo = null,
                        subTitleTwo = null,
                        detailType = DetailType.TripDetail
                    )
                )
            )
            // The group's selected offer is found by a case-insensitive groupId match. A group
            // without one gets only its TripDetail row, with no offer, add-on or seat rows.
            container.goingSelectedOffer.firstOrNull { it.groupId.equals(tripGroup.id, true) }
                ?.let {
                    // With a service present, the label combines offer name and then service name
                    // through the format string; otherwise it is the offer name alone.
                    val service = if (it.tripOffer.service != null) {
                        getString(
                            R.string.tripo_train_offer_service_label,
                            it.tripOffer.offer.name,
                            it.tripOffer.service?.name
                        )
                    } else it.tripOffer.offer.name

                    // This row shows the offer's tripAmount, while the header and the footer sum
                    // totalAmount, so the row prices need not add up to the footer.
                    list.add(
                        TripBookingPriceDetailsItem.DetailItem(
                            detailContainer = DetailContainer(
                                imageId = null,
                                titleOne = service,
                                subTitleOne = getPassengerTitleText(
                                    this,
                                    container.pax,
                                    container.provider
                                ),
                                subTitleTwo = null,
                                detailType = DetailType.TripPriceDetail,
                                titleTwo = formatTextWithEuro(
                                    it.tripOffer.tripAmount.fromCentToEuro(this)
                                )
                            )
                        )
                    )

                    // Add-on rows come from the matching group of the option, so each appears
                    // once under its own group.
                    outwardTripOption?.tripGroups?.filterTo(ArrayList()) { group -> group.id.equals(tripGroup.id, true) }?.toSimpleOfferList()
                        ?.forEach { tripOfferOption ->
                            tripOfferOption.addOnAmountMap?.forEach { addOnAmount ->
                                list.add(
                                    TripBookingPriceDetailsItem.DetailItem(
                                        detailContainer = DetailContainer(
                                            imageId = null,
                                            titleOne = addOnAmount.key.mapToACustomString(this),
                                            subTitleOne = "",
                                            titleTwo = formatTextWithEuro(
                                                addOnAmount.value.fromCentToEuro(this)
                                            ),
                                            subTitleTwo = null,
                                            detailType = DetailType.TripPriceDetail
                                        )
                                    )
                                )
                            }
                        }

                    //seat detail
                    val seatPrice =
                        outwardTripOption?.tripGroups?.toSimpleOfferList()
                            ?.lastOrNull()?.seatSelectionAmount

                    // The seat row requires both the option id and one of the group's trip ids to
                    // match, so it appears only under the group where the seat was chosen.
                    val isInList =
                        container.tripoSeatSelectedList.any { seatSelectedOption -> seatSelectedOption.tripOptionId == outwardTripOption?.id && seatSelectedOption.tripId in tripGroup.getTripsIdList() }
                    // The seat price is the seatSelectionAmount of the last offer yielded for the
                    // whole resolved option, not for this group. A missing value shows the
                    // no-value placeholder.
                    if (isInList) {
                        list.add(
                            TripBookingPriceDetailsItem.DetailItem(
                                detailContainer = DetailContainer(
                                    imageId = null,
                                    titleOne = getString(R.string.tripo_seat_selected_label_for_price_detail),
                                    subTitleOne = getPassengerTitleText(
                                        this,
                                        container.pax,
                                        container.provider
                                    ),
                                    subTitleTwo = null,
                                    detailType = DetailType.TripPriceDetail,
                                    titleTwo = formatTextWithEuro(
                                        seatPrice.fromCentToEuro(this)
                                    )
                                )
                            )
                        )
                    }
                }

        }

        // The footer shows only the outward sums, not the combined header total, and it appears
        // once after all outward groups.
        list.add(TripBookingPriceDetailsItem.Line)
        list.add(
            TripBookingPriceDetailsItem.TripPrice(
                tripPriceNoDiscount = formatTextWithEuro(
                    outwardTripOfferAmountNoDiscount.fromCentToEuro(this)
                ),
                tripPrice = formatTextWithEuro(outwardTripOfferAmount.fromCentToEuro(this))
            )
        )
    }

    // The return section is checked on its own, so with return offers selected but the outward
    // section skipped it still runs. No header is added in that case.
    if (container.returnSelectedOffer.isNotEmpty() && returningTripOption != null) {
        //DETAIL TRIP BOOKING
        list.add(
            TripBookingPriceDetailsItem.HeadLine(getString(R.string.tripo_return_label).toUpperCase())
        )

        // Here returningTripOption is the container's option, used for display, and
        // returnTripOption is the response copy, used for amounts, add-ons and seats.
        returningTripOption.tripGroups.forEach { tripGroup ->
            list.add(
                TripBookingPriceDetailsItem.DetailItem(
                    detailContainer = DetailContainer(
                        imageId = container.vectorImageId,
                        titleOne = composeTrainNamesString(tripGroup.trips),
                        subTitleOne =
                        getString(
                            R.string.tripo_stations_detail,
                            tripGroup.trips.first().departureLocation.name,
                            tripGroup.trips.last().arrivalLocation.name
                        ),
                        titleTwo = null,
                        subTitleTwo = null,
                        detailType = DetailType.TripDetail
                    )
                )
            )

            // Every return group must have a selected offer with a matching groupId
            // (case-insensitive). If one is missing, !! throws a NullPointerException and the
            // whole list fails.
            val returnTripOffer =
                container.returnSelectedOffer.firstOrNull { it.groupId.equals(tripGroup.id, true) }!!

            // This builds the same offer-then-service label as the outward rows.
            val service = if (returnTripOffer.tripOffer.service != null) {
                getString(
                    R.string.tripo_train_offer_service_label,
                    returnTripOffer.tripOffer.offer.name,
                    returnTripOffer.tripOffer.service?.name
                )
            } else returnTripOffer.tripOffer.offer.name

            // As on the outward side, the row shows tripAmount rather than totalAmount.
            list.add(
                TripBookingPriceDetailsItem.DetailItem(
                    detailContainer = DetailContainer(
                        imageId = null,
                        titleOne = service,
                        subTitleOne = getPassengerTitleText(
                            this,
                            container.pax,
                            container.provider
                        ),
                        subTitleTwo = null,
                        detailType = DetailType.TripPriceDetail,
                        titleTwo = formatTextWithEuro(
                            returnTripOffer.tripOffer.tripAmount.fromCentToEuro(this)
                        )

                    )
                )
            )


            // Add-on rows are taken only from the resolved return option's group whose id matches
            // this group, so each add-on sits under its own group.
            returnTripOption?.tripGroups?.filterTo(ArrayList()) { group -> group.id.equals(tripGroup.id, true) }?.toSimpleOfferList()
                ?.forEach { tripOfferOption ->
                    tripOfferOption.addOnAmountMap?.forEach { addOnAmount ->
                        list.add(
                            TripBookingPriceDetailsItem.DetailItem(
                                detailContainer = DetailContainer(
                                    imageId = null,
                                    titleOne = addOnAmount.key.mapToACustomString(this),
                                    subTitleOne = "",
                                    titleTwo = formatTextWithEuro(
                                        addOnAmount.value.fromCentToEuro(this)
                                    ),
                                    subTitleTwo = null,
                                    detailType = DetailType.TripPriceDetail
                                )
                            )
                        )
                    }
                }

            //seat detail
            val seatPrice =
                returnTripOption?.tripGroups?.toSimpleOfferList()?.lastOrNull()?.seatSelectionAmount

            // A seat row needs both the resolved return option's id and one of this group's trip
            // ids to match a selected seat.
            val isInList =
                container.tripoSeatSelectedList.any { seatSelectedOption -> seatSelectedOption.tripOptionId == returnTripOption?.id && seatSelectedOption.tripId in tripGroup.getTripsIdList() }
            // The price comes from the last offer of the whole resolved return option, as on the
            // outward side.
            if (isInList) {
                list.add(
                    TripBookingPriceDetailsItem.DetailItem(
                        detailContainer = DetailContainer(
                            imageId = null,
                            titleOne = getString(R.string.tripo_seat_selected_label_for_price_detail),
                            subTitleOne = getPassengerTitleText(
                                this,
                                container.pax,
                                container.provider
                            ),
                            subTitleTwo = null,
                            detailType = DetailType.TripPriceDetail,
                            titleTwo = formatTextWithEuro(
                                seatPrice.fromCentToEuro(this)
                            )
                        )
                    )
                )
            }

        }
        // The return footer uses the resolved return option's sums, which stay 0 when it did not
        // resolve.
        list.add(TripBookingPriceDetailsItem.Line)
        list.add(
            TripBookingPriceDetailsItem.TripPrice(
                tripPriceNoDiscount = formatTextWithEuro(
                    returnTripOfferAmountNoDiscount.fromCentToEuro(this)
                ),
                tripPrice = formatTextWithEuro(returnTripOfferAmount.fromCentToEuro(this))
            )
        )
    }

    // The spacer is always appended, so with neither section built the result is a single
    // EmptySelector item.
    list.add(TripBookingPriceDetailsItem.EmptySelector(EmptySpaceType.White))

    return list
}

/**
 * Matching is exact and case-sensitive, so a key such as "luggage" or any unknown add-on gets the
 * default add-on label.
 */
internal fun String.mapToACustomString(context: Context): String = when (this) {
    "LUGGAGE" -> context.getString(R.string.tripo_luggage_label)
    "MEAL" -> context.getString(R.string.tripo_meal_label)
    else -> context.getString(R.string.tripo_add_on_default_value)
}

/**
 * Takes the first selected offer with a non-empty discountCodes list. It returns that offer's
 * first code and its undiscounted minus discounted amount, so 5000 and 4200 give 800. The result
 * is null when no offer carries a code. Offers after the first coded one are ignored.
 */
internal fun List<TripOfferWithId>.getDiscountCodeAndAmount(): Pair<String, Int>? {
    val codeTripOffer = firstOrNull { !it.tripOffer.discountCodes.isNullOrEmpty() }
    // Both amounts are summed into plain Int elsewhere, so this is null only when no coded offer
    // was found.
    val discountAmount =
        codeTripOffer?.tripOffer?.totalAmountNoDiscount?.minus(codeTripOffer.tripOffer.totalAmount)

    // In this branch discountAmount is non-null, so the cast to Int holds. The filter above
    // guarantees a non-empty code list, so first() has an element.
    return if (codeTripOffer?.tripOffer != null) {
        val discountCode = codeTripOffer.tripOffer.discountCodes?.first() ?: ""

        Pair(discountCode, discountAmount as Int)
    } else null
}

/**
 * Retrieves the first [TripOption] id from the receiver.
 *
 * @return The id of the first [TripOption] or an empty string if not found.
 */
fun SelectTripResponse.getOutwardTripOptionId() =
    tripOptions.firstOrNull()?.id.orEmpty()

/**
 * Retrieves the first [TripOption] id from the receiver which is different from the first option's id.
 *
 * @return The id of that [TripOption] or an empty string if not found.
 */
fun SelectTripResponse.getReturnTripOptionId() =
    tripOptions.firstOrNull { it.id != getOutwardTripOptionId() }?.id.orEmpty()

/**
 * The outward option is simply the first in the response, or null when tripOptions is empty.
 */
fun SelectTripResponse.getOutwardTripOption() =
    tripOptions.firstOrNull()

/**
 * Returns the option whose id getReturnTripOptionId reports, or null when no option carries that
 * id.
 */
fun SelectTripResponse.getReturnTripOption() =
    tripOptions.let { listOfOption ->
        val returnTripOptionId = getReturnTripOptionId()
        listOfOption.firstOrNull { option ->
            option.id == returnTripOptionId
        }
    }

/**
 * Builds the payment and post-sale breakdown. The header uses the response's dueAmount and loyalty
 * points, followed by cards, per-direction headlines, group, add-on and seat rows, and
 * per-direction total and discount rows. Unless the flow is a sale, subtotal, credit and
 * due-amount rows are added. Offer prices come from the selectTripResponse parameter, while
 * add-ons and seats come from container.selectTripResponse.
 */
internal fun Context.createListForPriceDetailsPayment(
    container:
    PriceDetailsContainer,
    flowType: ShopOrder.ShopOrderType? = null,
    selectTripResponse: SelectTripResponse?,
    postSaleFlow: PostSaleTripType?
): List<TripBookingPriceDetailsItem> {
    val list = mutableListOf<TripBookingPriceDetailsItem>()
    // A RITORNO post-sale flow reads loyalty points from the second option. Every other flow,
    // including null, reads them from the first.
    val isReturnTrip = postSaleFlow is PostSaleTripType.RITORNO
    // get(1) throws IndexOutOfBoundsException when the response has fewer than two options, and
    // get(0) throws on an empty list. A null response only yields null.
    val tripOption = if (isReturnTrip) selectTripResponse?.tripOptions?.get(1) else selectTripResponse?.tripOptions?.get(0)

    // Adds up every bookingLoyaltyPoints of every trip's reservationDetails in the chosen option,
    // so 10 and 15 give 25. Having no option or no points gives zero.
    val loyaltyPointsSum = tripOption?.tripGroups?.toLoyaltyPointsList()?.fold(BigDecimal.ZERO) { acc, d -> acc.add(d) }
        ?: 0.toBigDecimal()

    // The header has no undiscounted text. priceTotal is dueAmount in cents as a Double, or 0.00
    // when there is no response.
    list.add(
        TripBookingPriceDetailsItem.PriceHeader(
            priceWithDiscount = selectTripResponse?.dueAmount.fromCentToEuro(this),
            priceTextNoDiscount = null,
            priceTotal = selectTripResponse?.dueAmount?.toDouble() ?: 0.00,
            loyaltyPoints = loyaltyPointsSum
        )
    )

    //HEADLINE TRIP BOOKING
    val goingTripOption = container.goingTripOption

    // The outward block needs at least one selected going offer and a container outward option.
    // Without them no outward cards, rows or totals are added.
    if (container.goingSelectedOffer.isNotEmpty() && goingTripOption != null) {

        //TRAVEL CARD
        goingTripOption.tripGroups.forEach { tripGroup ->
            val voyageDetail = tripGroup.getVoyageDetails(context = this)

            list.add(
                TripBookingPriceDetailsItem.CardOverviewItem(
                    voyageDetail
                )
            )
        }

        // Return cards are added here, inside the outward block, whenever return offers exist. The
        // return block below adds return cards again for RITORNO flows.
        if (container.returnSelectedOffer.isNotEmpty()) {
            container.returnTripOption?.tripGroups?.forEach { tripGroup ->
                val voyageDetail = tripGroup.getVoyageDetails(context = this)

                list.add(
                    TripBookingPriceDetailsItem.CardOverviewItem(
                        voyageDetail
                    )
                )
            }
        }

        // In a post-sale flow, ANDATARITORNO gets the departure label and other types get the
        // ticket-detail label, both upper-cased with Locale.ROOT. Outside post-sale, the departure
        // label is used unchanged.
        if (postSaleFlow != null)
            list.add(
                TripBookingPriceDetailsItem.HeadLine(
                    (if (postSaleFlow is PostSaleTripType.ANDATARITORNO) getString(R.string.tripo_departure_label) else getString(R.string.tripo_detail_ticket_label)).uppercase(
                        Locale.ROOT
                    )
                )
            )
        else
            list.add(
                TripBookingPriceDetailsItem.HeadLine(getString(R.string.tripo_departure_label))
            )

        // This lookup uses container.selectTripResponse, not the parameter, and it feeds the
        // add-on and seat rows of each group.
        val selectedOutwardTripOption =
            container.selectTripResponse?.tripOptions?.firstOrNull { it.id == goingTripOption.id }

        // Each group's TripDetail row has the same shape as in createListForPriceDetails, and a
        // group without trips throws there too.
        goingTripOption.tripGroups.forEach { tripGroup ->
            list.add(
                TripBookingPriceDetailsItem.DetailItem(
                    detailContainer = DetailContainer(
                        imageId = container.vectorImageId,
                        titleOne = composeTrainNamesString(tripGroup.trips),
                        subTitleOne =
                        getString(
                            R.string.tripo_stations_detail,
                            tripGroup.trips.first().departureLocation.name,
                            tripGroup.trips.last().arrivalLocation.name
                        ),
                        titleTwo = null,
                        subTitleTwo = null,
                        detailType = DetailType.TripDetail
                    )
                )
            )

            // The reference offer is the first offer of the first group, among those
            // toSimpleTripGroupList yields from the parameter response, whose id matches this
            // group case-insensitively.
            val tripOfferRef =
                selectTripResponse?.tripOptions?.toSimpleTripGroupList()
                    ?.firstOrNull { it.id.equals(tripGroup.id, true) }?.tripOffers?.firstOrNull()
            // The service name is passed before the offer name here, the reverse of
            // createListForPriceDetails. Without a reference offer, the no-value placeholder is
            // shown.
            val service =
                if (tripOfferRef?.service != null) getString(
                    R.string.tripo_train_offer_service_label,
                    tripOfferRef.service?.name,
                    tripOfferRef.offer.name
                ) else tripOfferRef?.offer?.name
                    ?: getString(
                        R.string.tripo_default_no_value
                    )

            // When the discounted and undiscounted totals differ, the text is the struck-through
            // undiscounted total, a slash, then the discounted total, so 5000 and 4200 cents
            // render as 50 crossed out then 42. Equal totals show the plain tripAmount. There is
            // no text without a reference offer.
            val textRender: SpannableString? = tripOfferRef?.let {
                if (it.totalAmount != it.totalAmountNoDiscount) strike(
                    formatTextWithEuro(
                        tripOfferRef.totalAmountNoDiscount.fromCentToEuro(this)
                    )
                ) + "/" + formatTextWithEuro(
                    tripOfferRef.totalAmount.fromCentToEuro(this)
                ) else SpannableString(
                    formatTextWithEuro(tripOfferRef.tripAmount.fromCentToEuro(this))
                )
            }
            // This row carries the price as a spannable in titleTwoSpannable and leaves titleTwo
            // null.
            list.add(
                TripBookingPriceDetailsItem.DetailItem(
                    detailContainer = DetailContainer(
                        imageId = null,
                        titleOne = service,
                        subTitleOne = getPassengerTitleText(
                            this,
                            container.pax,
                            container.provider
                        ),
                        titleTwo = null,
                        subTitleTwo = null,
                        detailType = DetailType.TripPriceDetail,
                        titleTwoSpannable = textRender

                    )
                )
            )

            // Add-on rows come only from the resolved option's group with the same id. Their
            // subtitle is null here, whereas the other list passes an empty string.
            selectedOutwardTripOption?.tripGroups?.filterTo(ArrayList()) { group -> group.id.equals(tripGroup.id, true) }?.toSimpleOfferList()
                ?.forEach { tripOfferOption ->
                    tripOfferOption.addOnAmountMap?.forEach { addOnAmount ->
                        list.add(
                            TripBookingPriceDetailsItem.DetailItem(
                                detailContainer = DetailContainer(
                                    imageId = null,
                                    titleOne = addOnAmount.key.mapToACustomString(this),
                                    subTitleOne = null,
                                    titleTwo = formatTextWithEuro(
                                        addOnAmount.value.fromCentToEuro(this)
                                    ),
                                    subTitleTwo = null,
                                    detailType = DetailType.TripPriceDetail
                                )
                            )
                        )
                    }
                }

            //seat detail
            val seatPrice =
                selectedOutwardTripOption?.tripGroups?.toSimpleOfferList()
                    ?.lastOrNull()?.seatSelectionAmount

            // On this path the seat row also requires one of the group's trip ids to match, so it
            // appears only under the group where the seat was chosen.
            val isInList =
                container.tripoSeatSelectedList.any { seatSelectedOption -> seatSelectedOption.tripOptionId == selectedOutwardTripOption?.id && seatSelectedOption.tripId in tripGroup.getTripsIdList() }
            // The seat price is the last offer's seatSelectionAmount across the whole resolved
            // outward option.
            if (isInList) {
                list.add(
                    TripBookingPriceDetailsItem.DetailItem(
                        detailContainer = DetailContainer(
                            imageId = null,
                            titleOne = getString(R.string.tripo_seat_selected_label_for_price_detail),
                            subTitleOne = getPassengerTitleText(
                                this,
                                container.pax,
                                container.provider
                            ),
                            subTitleTwo = null,
                            detailType = DetailType.TripPriceDetail,
                            titleTwo = formatTextWithEuro(
                                seatPrice.fromCentToEuro(this)
                            )
                        )
                    )
                )
            }
        }

        // The outward total sums totalAmount of the container's selected going offers, not the
        // response's reference offers shown in the rows.
        var totalOutwardPrice = 0
        container.goingSelectedOffer.forEach {
            totalOutwardPrice += it.tripOffer.totalAmount
        }

        // This total row is added once, after all outward groups.
        list.add(
            TripBookingPriceDetailsItem.DetailItem(
                detailContainer = DetailContainer(
                    imageId = null,
                    titleOne = getString(R.string.tripo_price_total_label),
                    subTitleOne = null,
                    titleTwo = formatTextWithEuro(totalOutwardPrice.fromCentToEuro(this)),
                    subTitleTwo = null,
                    detailType = DetailType.TripPriceDetail
                )
            )
        )

        // A discount row appears only when some selected going offer has a code. It shows the code
        // and the amount with a leading minus, on the dsColorUkko background attribute.
        container.goingSelectedOffer.getDiscountCodeAndAmount()?.let {
            list.add(
                TripBookingPriceDetailsItem.DetailItem(
                    detailContainer = DetailContainer(
                        imageId = null,
                        titleOne = getString(R.string.tripo_discount),
                        subTitleOne = it.first,
                        titleTwo = "-${formatTextWithEuro(it.second.fromCentToEuro(this))}",
                        subTitleTwo = null,
                        detailType = DetailType.TripPriceDetail,
                        backgroundColor = R.attr.dsColorUkko
                    )
                )
            )
        }

    }

    // The return block runs independently of the outward block. It needs selected return offers
    // and a container return option.
    if (container.returnSelectedOffer.isNotEmpty() && container.returnTripOption != null) {
        val returningTripOption = container.returnTripOption
        // As on the outward side, the resolved return option comes from
        // container.selectTripResponse and supplies add-ons and seats.
        val selectedReturnTripOption =
            container.selectTripResponse?.tripOptions?.firstOrNull { it.id == returningTripOption.id }

        // Return cards are repeated here only in a RITORNO flow.
        if (isReturnTrip && container.returnSelectedOffer.isNotEmpty()) {
            returningTripOption.tripGroups.forEach { tripGroup ->
                val voyageDetail = tripGroup.getVoyageDetails(context = this)

                list.add(
                    TripBookingPriceDetailsItem.CardOverviewItem(
                        voyageDetail
                    )
                )
            }
        }

        // The labels are chosen the same way as the outward headline. The non-post-sale return
        // label is upper-cased with Locale.ROOT, unlike the outward one.
        if (postSaleFlow != null)
            list.add(
                TripBookingPriceDetailsItem.HeadLine(
                    (if (postSaleFlow is PostSaleTripType.ANDATARITORNO) getString(R.string.tripo_return_label) else getString(R.string.tripo_detail_ticket_label)).uppercase(
                        Locale.ROOT
                    )
                )
            )
        else
            list.add(TripBookingPriceDetailsItem.HeadLine(getString(R.string.tripo_return_label).uppercase(Locale.ROOT)))

        // Each return group gets a TripDetail row, and a group without trips makes first() or
        // last() throw.
        returningTripOption.tripGroups.forEach { tripGroup ->
            list.add(
                TripBookingPriceDetailsItem.DetailItem(
                    detailContainer = DetailContainer(
                        imageId = container.vectorImageId,
                        titleOne = composeTrainNamesString(tripGroup.trips),
                        subTitleOne =
                        getString(
                            R.string.tripo_stations_detail,
                            tripGroup.trips.first().departureLocation.name,
                            tripGroup.trips.last().arrivalLocation.name
                        ),
                        titleTwo = null,
                        subTitleTwo = null,
                        detailType = DetailType.TripDetail
                    )
                )
            )

            // This is the same case-insensitive reference-offer lookup in the parameter response
            // as on the outward side.
            val tripOfferRef =
                selectTripResponse?.tripOptions?.toSimpleTripGroupList()
                    ?.firstOrNull { it.id.equals(tripGroup.id, true) }?.tripOffers?.firstOrNull()
            val service =
                if (tripOfferRef?.service != null) getString(
                    R.string.tripo_train_offer_service_label,
                    tripOfferRef.service?.name,
                    tripOfferRef.offer.name
                ) else tripOfferRef?.offer?.name
                    ?: getString(
                        R.string.tripo_default_no_value
                    )

            // The strike-then-discounted text follows the same rule as the outward row.
            val textRender: SpannableString? = tripOfferRef?.let {
                if (it.totalAmount != it.totalAmountNoDiscount) strike(
                    formatTextWithEuro(
                        tripOfferRef.totalAmountNoDiscount.fromCentToEuro(this)
                    )
                ) + "/" + formatTextWithEuro(
                    tripOfferRef.totalAmount.fromCentToEuro(this)
                ) else SpannableString(
                    formatTextWithEuro(tripOfferRef.tripAmount.fromCentToEuro(this))
                )
            }

            // As on the outward side, titleTwo stays null and the price goes in titleTwoSpannable.
            list.add(
                TripBookingPriceDetailsItem.DetailItem(
                    detailContainer = DetailContainer(
                        imageId = null,
                        titleOne = service,
                        subTitleOne = getPassengerTitleText(
                            this,
                            container.pax,
                            container.provider
                        ),
                        titleTwo = null,
                        titleTwoSpannable = textRender,
                        subTitleTwo = null,
                        detailType = DetailType.TripPriceDetail
                    )
                )
            )
            // Add-ons come from the resolved return option's matching group only.
            selectedReturnTripOption?.tripGroups?.filterTo(ArrayList()) { group -> group.id.equals(tripGroup.id, true) }?.toSimpleOfferList()
                ?.forEach { tripOfferOption ->
                    tripOfferOption.addOnAmountMap?.forEach { addOnAmount ->
                        list.add(
                            TripBookingPriceDetailsItem.DetailItem(
                                detailContainer = DetailContainer(
                                    imageId = null,
                                    titleOne = addOnAmount.key.mapToACustomString(this),
                                    subTitleOne = null,
                                    titleTwo = formatTextWithEuro(
                                        addOnAmount.value.fromCentToEuro(this)
                                    ),
                                    subTitleTwo = null,
                                    detailType = DetailType.TripPriceDetail
                                )
                            )
                        )
                    }
                }

            //seat detail
            val seatPrice =
                selectedReturnTripOption?.tripGroups?.toSimpleOfferList()?.lastOrNull()?.seatSelectionAmount

            // This check also matches the seat's trip id with the group's trips, so the seat row
            // appears only under the group where the seat was chosen.
            val isInList =
                container.tripoSeatSelectedList.any { seatSelectedOption -> seatSelectedOption.tripOptionId == selectedReturnTripOption?.id && seatSelectedOption.tripId in tripGroup.getTripsIdList() }
            // The price comes from the last offer of the whole resolved return option, and a
            // missing value shows the placeholder.
            if (isInList) {
                list.add(
                    TripBookingPriceDetailsItem.DetailItem(
                        detailContainer = DetailContainer(
                            imageId = null,
                            titleOne = getString(R.string.tripo_seat_selected_label_for_price_detail),
                            subTitleOne = getPassengerTitleText(
                                this,
                                container.pax,
                                container.provider
                            ),
                            subTitleTwo = null,
                            detailType = DetailType.TripPriceDetail,
                            titleTwo = formatTextWithEuro(
                                seatPrice.fromCentToEuro(this)
                            )
                        )
                    )
                )
            }


        }

        // The return total sums totalAmount of the selected return offers from the container.
        var totalReturnPrice = 0

        container.returnSelectedOffer.forEach {
            totalReturnPrice += it.tripOffer.totalAmount
        }

        // This total row is added once, after all return groups.
        list.add(
            TripBookingPriceDetailsItem.DetailItem(
                detailContainer = DetailContainer(
                    imageId = null,
                    titleOne = getString(R.string.tripo_price_total_label),
                    subTitleOne = null,
                    titleTwo = formatTextWithEuro(totalReturnPrice.fromCentToEuro(this)),
                    subTitleTwo = null,
                    detailType = DetailType.TripPriceDetail
                )
            )
        )

        // The discount row follows the same rule as the outward one, using the first return offer
        // that carries a code.
        container.returnSelectedOffer.getDiscountCodeAndAmount()?.let {

            list.add(
                TripBookingPriceDetailsItem.DetailItem(
                    detailContainer = DetailContainer(
                        imageId = null,
                        titleOne = getString(R.string.tripo_discount),
                        subTitleOne = it.first,
                        titleTwo = "-${formatTextWithEuro(it.second.fromCentToEuro(this))}",
                        subTitleTwo = null,
                        detailType = DetailType.TripPriceDetail,
                        backgroundColor = R.attr.dsColorUkko
                    )
                )
            )
        }

    }

    // Every flow type other than sale, including the null default, gets a line and a subtotal row.
    // That row pairs ticketAmount with the trip credit, and a null response shows placeholders for
    // both.
    if (flowType != ShopOrder.ShopOrderType.sale) {
        list.add(TripBookingPriceDetailsItem.Line)

        list.add(
            TripBookingPriceDetailsItem.DetailItem(
                detailContainer = DetailContainer(
                    imageId = null,
                    titleOne = getString(R.string.tripo_subtotal),
                    subTitleOne = getString(R.string.tripo_trip_credit),
                    titleTwo = formatTextWithEuro(
                        selectTripResponse?.ticketAmount.fromCentToEuro(this)
                    ),
                    subTitleTwo = selectTripResponse?.let {
                        // The credit is negated before formatting, so a creditAmount of 1500 cents
                        // is shown as minus 15.
                        formatTextWithEuro(
                            (it.creditAmount * -1).fromCentToEuro(this)
                        )
                    } ?: getString(R.string.tripo_default_no_value),
                    detailType = DetailType.PostSaleDetail
                )
            )
        )
    }
    // This separator line is added for every flow, sale included.
    list.add(TripBookingPriceDetailsItem.Line)

    // The due amount closes the list before the spacer, except in a sale flow, which ends after
    // the line.
    if (flowType != ShopOrder.ShopOrderType.sale)
        list.add(
            TripBookingPriceDetailsItem.TripPrice(
                tripPriceNoDiscount = null,
                tripPrice = formatTextWithEuro(
                    selectTripResponse?.dueAmount.fromCentToEuro(this)
                )
            )
        )

    // As in createListForPriceDetails, the white spacer is always the final item.
    list.add(TripBookingPriceDetailsItem.EmptySelector(EmptySpaceType.White))

    return list
}

/**
 * Gathers every non-null bookingLoyaltyPoints from all trips of all groups into one list. A null
 * receiver gives an empty list.
 */
private fun List<TripGroup>?.toLoyaltyPointsList() = this?.fold(mutableListOf<BigDecimal>()) { result, tripGroup ->
    tripGroup.trips.fold(result) { acc, trip ->
        trip.reservationDetails?.forEach {
            // Reservation details without points are skipped rather than counted as zero.
            it.bookingLoyaltyPoints?.let { bookingLoyaltyPoints ->
                acc.add(bookingLoyaltyPoints)
            }
        }
        // Returning the same accumulator lets every trip and group append to the single list
        // started by the outer fold.
        acc
    }
} ?: mutableListOf()

/**
 * Copies the shop item's fields into a TrenitaliaShopItemUi. The travel id, trip option, return
 * trip option and passengers are each parsed separately from originalData.
 */
internal fun ShopItem.toTrenitaliaTicketUi(): TrenitaliaShopItemUi {
    Helper.traceD("ShopItem.toTrenitaliaTicketUi():TrenitaliaShopItemUi", "-------------------------------", true)
    Helper.traceD("ShopItem.toTrenitaliaTicketUi():TrenitaliaShopItemUi", toString(), true)

    // Four separate deserialize calls read the same originalData, one for each derived field.
    val trenitaliaTicket = TrenitaliaShopItemUi(
        barcode = barcode,
        companyId = companyId,
        created = created,
        documents = documents,
        expiration = expiration,
        extraFields = extraFields,
        id = id,
        orderId = orderId,
        pnr = pnr,
        quantity = quantity,
        shopItemType = shopItemType,
        status = status,
        userId = userId,
        vouchers = vouchers,
        travelId = deserializeTravelId(originalData),
        tripOption = deserializeTripOption(originalData),
        returnTripOption = deserializeReturnTripOption(originalData),
        passengers = deserializePassengers(originalData)
    )

    return trenitaliaTicket
}

/**
 * Produces one recap per trip option after sortActiveTripsList. Every recap shares the same
 * passenger list and gets the same filtered fiscal documents and the full sorted option list. The
 * result is empty when options or passengers are missing or empty.
 */
internal fun ShopItem.extractTripOptions(): List<TicketAndVoyageRecap> {
    val listToReturn = mutableListOf<TicketAndVoyageRecap>()
    // Sorting happens before the loop, so both the recap order and each recap's
    // shopItemTripOptions follow sortActiveTripsList.
    val tripOptionList = deserializeTripOptions(originalData)?.let {
        it.sortActiveTripsList()
    }
    val passengerList = deserializePassengers(originalData)

    // Both lists must be non-empty; otherwise no recap is built at all.
    if (allDataAreValid(tripOptionList, passengerList)) {
        tripOptionList?.forEach { tripOption ->
            val ticketAndVoyageRecapItem = TicketAndVoyageRecap(
                tripOption = tripOption,
                paxList = passengerList,
                shopItemId = id,
                fiscalDocs = documents?.documents?.filter { 
                    // Keeps only valid documents that are not tickets. It is recomputed for each
                    // option, and it is null when the item has no documents.
                    it.valid && it.documentType != Document.DocumentType.ticket
                }?.toMutableList(),
                shopItemTripOptions = (tripOptionList ?: listOf()).toMutableList()
            )
            // Each shopItemTripOptions is a fresh mutable copy, so changing one recap's list
            // leaves the others unchanged.
            listToReturn.add(ticketAndVoyageRecapItem)
        }
    }

    return listToReturn
}

/**
 * True only when the option list is non-null and non-empty and the passenger list is non-empty.
 */
fun allDataAreValid(
    tripOptionList: List<TripOption>?,
    paxList: ArrayList<TripPassenger>
) = tripOptionList.isNullOrEmpty().not() && paxList.isNullOrEmpty().not()

/**
 * Returns the day of month for a time in epoch seconds, as a string without padding. It uses the
 * default Calendar time zone, and null gives an empty string.
 */
internal fun Long?.getDay(): String {
    return this?.let {
        // The value is multiplied by 1000 because Date takes milliseconds. For example, 86400
        // becomes 86400000, the second day after the epoch in UTC.
        val date = Date(it * 1000)
        val calendar = Calendar.getInstance()
        calendar.time = date

        calendar[Calendar.DAY_OF_MONTH].toString()
    } ?: ""
}

/**
 * Returns the month name through convertMonth, or an empty string for null.
 */
internal fun Long?.getMonth(context: Context): String {
    return this?.let {
        val date = Date(it * 1000)
        val calendar = Calendar.getInstance()
        calendar.time = date

        // Calendar.MONTH is zero-based, so January reaches convertMonth as 0 and December as 11.
        convertMonth(context, calendar[Calendar.MONTH])
    } ?: ""
}

/**
 * Returns the four-digit year in the default time zone, or 0 for null.
 */
internal fun Long?.getYear(): Int {
    return this?.let {
        val date = Date(it * 1000)
        val calendar = Calendar.getInstance()
        calendar.time = date

        calendar[Calendar.YEAR]
    } ?: 0
}

/**
 * Picks the passenger-type label. Any quantity above 1 takes the plural string, and 0 or 1 takes
 * the singular. The default quantity of 2 therefore gives the plural.
 */
fun TripoPassenger.PassengerType.resolveLabelStringsByProvider(
    provider: TripoProvider?,
    context: Context,
    quantity: Int = 2
): String {
    return when (this) {
        // Adults use the same strings whatever the provider.
        TripoPassenger.PassengerType.ADULT -> if (quantity > 1) {
            context.resources.getString(R.string.tripo_passenger_adult)
        } else context.resources.getString(R.string.tripo_adult)
        // Only children depend on the provider. Terravision uses the children and child strings,
        // while every other provider, including null, uses the boys and boy strings.
        TripoPassenger.PassengerType.CHILD -> when (provider) {
            is TripoProvider.Terravision -> if (quantity > 1) {
                context.resources.getString(R.string.tripo_passenger_children)
            } else context.resources.getString(R.string.tripo_child)
            else -> if (quantity > 1) {
                context.resources.getString(R.string.tripo_passenger_boys)
            } else context.resources.getString(R.string.tripo_passenger_boy)
        }
        // Infants use one plural and one singular string, whatever the provider.
        TripoPassenger.PassengerType.INFANT -> if (quantity > 1) {
            context.resources.getString(R.string.tripo_passenger_infant)
        } else context.resources.getString(R.string.tripo_infant)
        // Seniors likewise ignore the provider and pick only between the plural and singular
        // strings.
        TripoPassenger.PassengerType.SENIOR -> if (quantity > 1) {
            context.resources.getString(R.string.tripo_passenger_seniors)
        } else context.resources.getString(R.string.tripo_senior)
    }
}

/**
 * Retrieves the appropriate vector icon drawable ID based on the receiver [TripoProvider].
 *
 * This function maps a specific provider to its corresponding icon, allowing for a
 * visual representation of the provider in the UI.
 *
 * @return The drawable resource ID of the corresponding icon for the provider, the generic train icon when it is null.
 */
@DrawableRes
fun TripoProvider?.resolveVectorIconIdByProvider(): Int = when (this) {
    is TripoProvider.Unknown -> R.drawable.ic_train_generic
    is TripoProvider.Terravision -> R.drawable.ic_airport
    is TripoProvider.Trenitalia -> R.drawable.ic_train_generic
    is TripoProvider.Itabus -> R.drawable.ic_bus_generic
    is TripoProvider.Italo -> R.drawable.ic_train_generic
    else -> R.drawable.ic_train_generic
}

/**
 * The same name for callers that pass the passenger type first.
 */
@JvmName("resolveLabelStringsByProviderOf")
fun resolveLabelStringsByProvider(
    type: TripoPassenger.PassengerType,
    provider: TripoProvider?,
    context: Context,
    quantity: Int = 2
): String = type.resolveLabelStringsByProvider(provider, context, quantity)
