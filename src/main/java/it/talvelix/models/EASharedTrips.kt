/*
 * Collects shared trips keyed by id in insertion order behind a lazily created shared instance,
 * plus an optional message for when there are none.
 */
package it.talvelix.models

import java.util.LinkedHashMap

class EASharedTrips {

    companion object {
        private var instance: EASharedTrips? = null

        @JvmStatic
        fun getInstance(): EASharedTrips {
            return instance ?: EASharedTrips().also { instance = it }
        }

        @JvmStatic
        fun reset() {
            instance = null
            getInstance()
        }
    }

    private val trips = LinkedHashMap<String, EASharedTrip>()

    fun add(trip: EASharedTrip) {
        trips[trip.id] = trip
    }

    /**
     * Returns a copy, so changing the list leaves the map untouched.
     */
    fun trips(): List<EASharedTrip> {
        return ArrayList(trips.values)
    }

    fun size() = trips.size

    var noTripsMessage: String? = null

}
