/*
 * Badge counts for the three activity tabs, each starting at zero.
 */
package it.talvelix.feature.activities.ui.list

data class BadgeCountsUiState(
    val scheduledBadgeCount: Int = 0,
    val ongoingBadgeCount: Int = 0,
    val completedBadgeCount: Int = 0
)
