/*
 * Sends the analytics event that matches the type of an added favorite address, then returns the
 * user it was given, unchanged.
 */
package it.talvelix.data.repository

import it.talvelix.models.EAAddress
import it.talvelix.models.EAUser
import it.talvelix.models.enums.AddressTypeEnum
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils

class AddFavoriteAddressMapper(private val address: EAAddress) : (EAUser) -> EAUser {
    override operator fun invoke(user: EAUser): EAUser {
        // Home, work and generic types each send their own event name; any other type sends
        // nothing.
        when (address.type) {
            AddressTypeEnum.HOME ->
                FirebaseAnalyticsUtils.sendActionAddresses("HOME_ADDED")
            AddressTypeEnum.WORK ->
                FirebaseAnalyticsUtils.sendActionAddresses("WORK_ADDED")
            AddressTypeEnum.GENERIC ->
                FirebaseAnalyticsUtils.sendActionAddresses("FAVORITE_ADDED")
            else -> {}
        }
        return user
    }
}
