/*
 * Sends one favorite-removed analytics event, then returns the same user object it was given.
 */
package it.talvelix.data.repository

import it.talvelix.models.EAUser
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils

object DeleteFavoriteAddressMapper : (EAUser) -> EAUser {
    override operator fun invoke(user: EAUser): EAUser {
        FirebaseAnalyticsUtils.sendActionAddresses("FAVORITE_REMOVED")
        return user
    }
}
