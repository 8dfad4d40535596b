/*
 * Row kinds for a voyage-selection list: headline text, day dividers, wrapped voyage cards and
 * buttons carrying a page number.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

sealed class TripBookingVoyageSolutionSelectionItem {
    data class HeadLine(val headlineText: String): TripBookingVoyageSolutionSelectionItem()
    /**
     * A divider built without a day number defaults to day 1.
     */
    data class DayDivider(val day: Int=1): TripBookingVoyageSolutionSelectionItem()
    data class Voyage(val voyageCardContainer: VoyageCardContainer): TripBookingVoyageSolutionSelectionItem()
    data class Button(val page: Int): TripBookingVoyageSolutionSelectionItem()

}
