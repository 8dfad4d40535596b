/*
 * Holds the home screen state; the badge and count flags are computed from the other fields each
 * time an instance is built, including by copy().
 */
package it.talvelix.activities_home.home

data class HomeUiState(
    val activitiesCount: Int = 0,
    val debts: Int = 0,
    val isLogged: Boolean = false,
    val panel: ePanelHome = ePanelHome.PLANNER_MINI,
    val menuShown: Boolean = true,
    val activitiesPollingEnabled: Boolean = false,
) {
    val showBadge: Boolean = menuShown && (activitiesCount > 0 || debts > 0) && isLogged && panel == ePanelHome.PLANNER_MINI
    /**
     * The count shows only when there are no debts: count 3 with debts 0 shows it, while debts 1
     * shows the badge but not the count.
     */
    val showActivitiesCount: Boolean = showBadge && debts < 1
}
