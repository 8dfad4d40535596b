/*
 * Place with id, title, subtitle and an optional position, as LatLng or coordinates.
 */
package it.talvelix.parkingstop.commons.dtos

import it.dralelia.map.LatLng

data class PlacesItem(
    var placeId: String,
    var title: String = "",
    var subtitle: String = "",
    val latLng: LatLng? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
)
