/*
 * Carries an optional id, latitude, longitude and address for one point; any field may be null.
 */
package it.talvelix.data.model

data class RemotePoi(
    val id: String?,
    val latitude: Double?,
    val longitude: Double?,
    val address: String?
)
