/*
 * Two headline kinds: a Year carrying its text, or the NextTrips marker.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

sealed class TripBookingStartHeadLineType {
    data class Year(val year: String) : TripBookingStartHeadLineType()
    object NextTrips : TripBookingStartHeadLineType()
}
