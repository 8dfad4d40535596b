/*
 * Collects shared trips by id in one lazily created shared instance. A later trip with the same id
 * replaces the earlier one.
 */
package it.talvelix.models

class EA_SharedTrips {

    private val trips = mutableMapOf<String, EA_SharedTrip>()

    var noTripsMessage: String? = null

    fun add(trip: EA_SharedTrip) {
        trips[trip.id] = trip
    }

    /**
     * Returns a new list of the stored trips in insertion order.
     */
    fun trips() = trips.map { it.value }

    fun size() = trips.size

    companion object {

        private var instance: EA_SharedTrips? = null

        @JvmStatic
        fun getInstance(): EA_SharedTrips {
            return instance ?: EA_SharedTrips().also { instance = it }
        }

        @JvmStatic
        fun reset() {
            instance = null
            getInstance()
        }

    }

}
