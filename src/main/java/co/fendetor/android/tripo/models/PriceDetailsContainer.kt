/*
 * Groups the going and return trip choices with passengers, seat picks, add-ons, provider and
 * select-trip response into one read-only value.
 */
package co.fendetor.android.tripo.models

import co.fendetor.android.tripo.models.conf.TripoProvider
import com.quaderio.android.model.v3.SelectTripResponse
import com.quaderio.android.model.v3.TripOption

/**
 * addOnSelection is a Set, so entries with equal quantity, addOn and price are kept only once.
 */
data class PriceDetailsContainer(
    val goingTripOption: TripOption?,
    val goingSelectedOffer: List<TripOfferWithId>,
    val returnTripOption: TripOption?,
    val returnSelectedOffer: List<TripOfferWithId>,
    val pax: List<TripoPassenger>,
    val vectorImageId: Int,
    val tripoSeatSelectedList: List<TripoSeatSelected>,
    val addOnSelection: Set<QuantifiedAddOnSelection>,
    val provider: TripoProvider?,
    val selectTripResponse: SelectTripResponse?
)
