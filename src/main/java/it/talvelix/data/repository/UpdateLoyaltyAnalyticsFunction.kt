/*
 * Sends a loyalty-card-added analytics event for the id given at construction, then returns the
 * loyalty unchanged without inspecting it.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.ActiveLoyalty
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils

internal class UpdateLoyaltyAnalyticsFunction(private val id: String) : (ActiveLoyalty) -> ActiveLoyalty {
    override fun invoke(loyalty: ActiveLoyalty): ActiveLoyalty {
        FirebaseAnalyticsUtils.sendLoyaltiesCardAdd(id)
        return loyalty
    }
}
