/*
 * Holds whether an activities count is displayed and its value, starting hidden at zero.
 */
package it.talvelix.activities_home.home

data class ActivitiesCountUiState(
    val show: Boolean = false,
    val count: Int = 0,
)
