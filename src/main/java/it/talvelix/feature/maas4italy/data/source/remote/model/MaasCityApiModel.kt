package it.talvelix.feature.maas4italy.data.source.remote.model

/**
 * A city of the Maas4Italy experimentation, as listed by the cities endpoint.
 */
data class MaasCityApiModel(
    val id: String,
    val name: String
)
