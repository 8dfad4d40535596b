/*
 * Pairs a string user id with a flag for its activation state.
 */
package it.talvelix.feature.maas4italy.data.source.remote.model

data class UserApiModel(
    val id: String,
    val activated : Boolean
)
