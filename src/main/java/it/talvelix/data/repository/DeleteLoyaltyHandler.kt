/*
 * Sends a loyalty-card-removal analytics event for the id given at construction, then returns the
 * response unchanged.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.EmptyResponse
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils

class DeleteLoyaltyHandler(private val id: String) : (EmptyResponse) -> EmptyResponse {
    override operator fun invoke(response: EmptyResponse): EmptyResponse {
        FirebaseAnalyticsUtils.sendLoyaltiesCardRemove(id)
        return response
    }
}
