/*
 * Immutable state for the activities list screen: the selected tab (scheduled by default), badge
 * counts, activities split into ongoing, scheduled and completed lists, and a loading flag.
 */
package it.talvelix.feature.activities.ui.list

import it.talvelix.feature.services.domain.model.ActivityFilterType

data class ActivitiesUiState(
    val selectedTab: ActivityFilterType = ActivityFilterType.SCHEDULED,
    val badgeCounts: BadgeCountsUiState = BadgeCountsUiState(),
    val ongoingActivities: List<ActivityUiState> = emptyList(),
    val scheduledActivities: List<ActivityUiState> = emptyList(),
    val completedActivities: List<ActivityUiState> = emptyList(),
    val openParkingSdkDetailId: String? = null,
    val openTripoSdkDetailId: String? = null,
    val loading: Boolean = false
)
