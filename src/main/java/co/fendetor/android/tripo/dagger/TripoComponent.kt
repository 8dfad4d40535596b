/*
 * Exposes the reservation repository as this component's one dependency.
 */
package co.fendetor.android.tripo.dagger

import co.fendetor.android.tripo.repository.ReservationRepository

interface TripoComponent {

    fun reservationRepository(): ReservationRepository

}
