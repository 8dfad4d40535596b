/*
 * Builds the body of a request that adds or updates a favorite address from an EAAddress. add()
 * and update() both go through from() and differ only in the id lambda and the ride data. add()
 * sends no id but may carry a request id and address index. update() sends the address's own id
 * and no ride data.
 */
package it.talvelix.data.model

import it.talvelix.models.EAAddress
import it.talvelix.ui.ext.nullIfEmpty

data class AddOrUpdateFavoriteRequest(
    val id: String?,
    val address: String,
    val type: String,
    val lat: Double,
    val lng: Double,
    val name: String?,
    val poi_id: String?,
    val google_id: String?,
    val street_name: String?,
    val building_num: String?,
    val zip_code: String?,
    val town: String?,
    val country: String?,
    val request_id: String?,
    val address_index: Int?
) {
    companion object {
        @JvmStatic
        fun add(address: EAAddress, favoriteAddressRideData: FavoriteAddressRideData?): AddOrUpdateFavoriteRequest {
            // The lambda always returns null, so an add request never has an id.
            return from(address, favoriteAddressRideData) { null }
        }

        @JvmStatic
        fun update(address: EAAddress): AddOrUpdateFavoriteRequest {
            return from(address, null) { it.id }
        }

        @JvmStatic
        private fun from(
            address: EAAddress,
            favoriteAddressRideData: FavoriteAddressRideData?,
            idRetriever: (EAAddress) -> String?
        ): AddOrUpdateFavoriteRequest {
            return AddOrUpdateFavoriteRequest(
                id = idRetriever(address),
                address = address.formattedAddress.replace("  ", " "),
                type = "${address.type}",
                lat = address.latitude,
                lng = address.longitude,
                name = address.name,
                poi_id = if (address.isPoi) address.id else null,
                google_id = address.googleId,
                street_name = address.streetName?.nullIfEmpty(),
                building_num = address.streetNumber?.nullIfEmpty(),
                zip_code = address.zipCode?.nullIfEmpty(),
                town = address.town?.nullIfEmpty(),
                country = address.country?.nullIfEmpty(),
                request_id = favoriteAddressRideData?.requestId,
                address_index = favoriteAddressRideData?.addressIndex
            )
        }
    }

}
