/*
 * Carries optional pickup details: instructions, an image URL, a location id, an address, a
 * coordinate, a list of coordinates and a distance.
 */
package it.talvelix.data.model

/**
 * This is a plain class, not a data class, so equals compares identity and there is no copy
 * method.
 */
class RemotePickupData(
    val id: String?,
    val instructions: String?,
    val instructions_extended: String?,
    val img_url: String?,
    val location_id: String?,
    val address: String?,
    val building_number: String?,
    val coordinates: RemoteCoordinate?,
    val area: List<RemoteCoordinate>?,
    val distance_view: RemoteDistance?
)
