package it.talvelix.feature.services.data.source.remote.model

/**
 * Wrapper matching the response body of the scheduled, ongoing and completed lists.
 */
data class ActivitiesApiModel(
    val activities: List<ActivityApiModel>,
)
