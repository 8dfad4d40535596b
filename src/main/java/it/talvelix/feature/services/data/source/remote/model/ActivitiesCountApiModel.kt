package it.talvelix.feature.services.data.source.remote.model

/**
 * Plain counters from the count endpoint; Gson leaves a missing field at zero.
 */
data class ActivitiesCountApiModel(
    val count: Int,
    val scheduled: Int,
    val ongoing: Int,
    val debts: Int,
)
