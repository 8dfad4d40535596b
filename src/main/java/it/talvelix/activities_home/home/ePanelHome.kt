/*
 * Lists the home panels; the badge shows only on PLANNER_MINI.
 */
package it.talvelix.activities_home.home

enum class ePanelHome {
    PLANNER_MINI,
    CONFIRM,
    CTA_CANCEL,
    CTA_LOGIN,
    CTA_RIDE_CANCELED,
    CTA_NAME
}
