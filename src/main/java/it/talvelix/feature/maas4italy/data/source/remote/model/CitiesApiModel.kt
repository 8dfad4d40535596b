/*
 * Wraps a list of MaasCityApiModel entries in one data object.
 */
package it.talvelix.feature.maas4italy.data.source.remote.model

data class CitiesApiModel (
    val cities : List<MaasCityApiModel>
)
