/*
 * Serializable sealed set of address-selection modes: three singletons, plus Favorite carrying an
 * optional id and a GENERIC-default address type.
 */
package it.talvelix.activities_planning

import it.talvelix.models.enums.AddressTypeEnum
import java.io.Serializable

sealed class AddressSelectionType : Serializable {
    object Home: AddressSelectionType()
    object Departure: AddressSelectionType()
    object Destination: AddressSelectionType()
    class Favorite(val favoriteId: String? = null, val type: AddressTypeEnum = AddressTypeEnum.GENERIC) : AddressSelectionType()
}
