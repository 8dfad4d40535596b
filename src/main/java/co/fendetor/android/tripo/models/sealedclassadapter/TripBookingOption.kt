/*
 * Closed set of trip booking options: four payload-free singletons plus Passenger, which carries
 * the passengers and a nullable provider.
 */
package co.fendetor.android.tripo.models.sealedclassadapter

import co.fendetor.android.tripo.models.TripoPassenger
import co.fendetor.android.tripo.models.conf.TripoProvider

sealed class TripBookingOption {
    object Pax : TripBookingOption()
    object Vehicles : TripBookingOption()
    object VehicleDimension : TripBookingOption()
    object Cabins : TripBookingOption()
    /**
     * This is a plain class, so two instances compare by identity, not by content.
     */
    class Passenger(val pax: List<TripoPassenger>, val provider: TripoProvider?) : TripBookingOption()
}
