package co.fendetor.android.tripo.repository

import co.fendetor.android.tripo.models.QuantifiedAddOnSelection
import co.fendetor.android.tripo.models.TripOfferWithId

import com.quaderio.android.model.v3.AddOnSelection
import com.quaderio.android.model.v3.TripGroup
import com.quaderio.android.model.v3.TripOfferSelection

/**
 * Expands each add-on into one AddOnSelection per unit, keeping only add-ons whose tripGroupId
 * matches one of the given groups; e.g. quantity 3 yields three identical entries.
 */
fun Set<QuantifiedAddOnSelection>.createAddOnSelection(tripGroups: List<TripGroup>?): ArrayList<AddOnSelection>? {
    val addOnSelections = arrayListOf<AddOnSelection>()

    tripGroups?.forEach { tripGroup ->
        this.forEach { quantifiedAddOn ->
            if (quantifiedAddOn.addOn.tripGroupId == tripGroup.id) {
                // Zero or negative quantities add nothing; without this guard 1..0 is already
                // empty, so it only skips the loop.
                if (quantifiedAddOn.quantity > 0) {
                    for (i in 1..quantifiedAddOn.quantity) {
                        addOnSelections.add(AddOnSelection(quantifiedAddOn.addOn.addOnId, tripGroup.id, quantifiedAddOn.addOn.passengerId, quantifiedAddOn.addOn.tripId))
                    }
                }
            }
        }
    }
    // Returns null rather than an empty list when tripGroups is null, the set is empty, or nothing
    // matched.
    return if (addOnSelections.isNullOrEmpty()) null else addOnSelections
}

/**
 * A null service on the offer leaves serviceId null in the selection.
 */
fun TripOfferWithId.toTripOfferselection() =
        TripOfferSelection(offer = tripOffer.offer.id, tripGroupId = groupId, serviceId = tripOffer.service?.id)
