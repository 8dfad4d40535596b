/*
 * Maps a leg's mode onto the three-value TripMode, starting from either a raw string or a planner
 * leg Mode.
 */
package co.fendetor.trip.openapi.model.util

import co.fendetor.trip.openapi.model.URBIPlannerLeg

//sarebbe il mode del leg, mi consentiono di fare delle operazioni con la classe
enum class TripMode {
    sharing,
    transit,
    walk;

    companion object {
        @JvmStatic
        fun getTripModeByString(value: String): TripMode? {
            // Matching is exact and case-sensitive, so any other string, such as "Walk", yields
            // null.
            return when (value) {
                "sharing" -> sharing
                "transit" -> transit
                "walk" -> walk
                else -> null
            }
        }

        @JvmStatic
        fun getTripModeByMode(value: URBIPlannerLeg.Mode): TripMode {
            // Every Mode other than walk and transit falls to sharing.
            return when(value) {
                URBIPlannerLeg.Mode.walk -> walk
                URBIPlannerLeg.Mode.transit -> transit
                else -> sharing
            }
        }
    }
}
