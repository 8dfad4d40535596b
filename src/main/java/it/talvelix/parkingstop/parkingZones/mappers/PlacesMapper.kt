/*
 * Converts place details and autocomplete predictions into PlacesItem values.
 */
package it.talvelix.parkingstop.parkingZones.mappers

import it.talvelix.parkingstop.commons.dtos.PlacesItem
import it.dralelia.places.AutocompletePrediction
import it.dralelia.places.Place

internal object PlacesMapper {
    internal fun mapPlacesResponseToItem(response: Place): PlacesItem {
        // A missing id, name or address becomes an empty string, while a missing location leaves
        // latLng, latitude and longitude all null.
        val id = response.id ?: ""
        val name = response.name ?: ""
        val address = response.address ?: ""
        val latitude = response.latLng?.latitude
        val longitude = response.latLng?.longitude

        return PlacesItem(
            placeId = id,
            title = name,
            subtitle = address,
            latLng = response.latLng,
            latitude = latitude,
            longitude = longitude,
        )
    }

    /**
     * Predictions are mapped without coordinates: only the place id and the primary and secondary
     * texts are set.
     */
    internal fun mapAutocompletePredictionToItem(autocompletePrediction: AutocompletePrediction): PlacesItem {
        return PlacesItem(
            placeId = autocompletePrediction.placeId,
            title = autocompletePrediction.getPrimaryText(null),
            subtitle = autocompletePrediction.getSecondaryText(null),
        )
    }
}
