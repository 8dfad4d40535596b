/*
 * Extension checks that test one vehicle attribute against a user filter and return false only on
 * a mismatch. A null attribute always passes the driving range check, but passes the seat,
 * transmission and engine checks only when the filter is Any.
 */
package com.quaderio.android.model

import com.quaderio.android.model.v3.Fuel

/**
 * Both bounds are inclusive: with 20 to 80, the values 20 and 80 match and 81 does not.
 */
fun DrivingRange.checkIfMatch(percent: Int?): Boolean {
    if (percent != null) {
        if (percent < minValue || percent > maxValue) {
            return false
        }
    }
    return true
}

fun UrbiUserPreference.Seats.checkIfMatch(seatsNum: Int?): Boolean {
    if (seatsNum != null) {
        // FourOrMore and FiveOrMore are lower bounds, so 7 seats matches both, while One and Two
        // need an exact count.
        when (this) {
            UrbiUserPreference.Seats.One -> {
                if (seatsNum != 1) return false
            }
            UrbiUserPreference.Seats.Two -> {
                if (seatsNum != 2) return false
            }
            UrbiUserPreference.Seats.FourOrMore -> {
                if (seatsNum < 4) return false
            }
            UrbiUserPreference.Seats.FiveOrMore -> {
                if (seatsNum < 5) return false
            }
            else -> {
                // Any matches every seat count
            }
        }
    } else {
        if (this != UrbiUserPreference.Seats.Any) return false
    }
    return true
}

fun UrbiUserPreference.Transmission.checkIfMatch(transmission: String?): Boolean {
    if (transmission != null) {
        when (this) {
            UrbiUserPreference.Transmission.Automatic, UrbiUserPreference.Transmission.Manual -> {
                // The enum name is compared without regard to case, so "automatic" or "AUTOMATIC"
                // matches Automatic, and a string such as "CVT" matches neither.
                return name.uppercase() == transmission.uppercase()
            }
            else -> {
                // Any matches every transmission
            }
        }
    } else {
        if (this != UrbiUserPreference.Transmission.Any) return false
    }
    return true
}

fun UrbiUserPreference.Engine.checkIfMatch(engineType: Fuel.Type?): Boolean {
    if (engineType != null) {
        when (this) {
            UrbiUserPreference.Engine.Electric -> {
                if (engineType != Fuel.Type.electric) return false
            }
            UrbiUserPreference.Engine.Combustion -> {
                // Combustion accepts diesel, petrol, hybrid and hydrogen, and rejects any other
                // fuel type, including electric.
                if (engineType != Fuel.Type.diesel && engineType != Fuel.Type.petrol && engineType != Fuel.Type.hybrid && engineType != Fuel.Type.hydrogen) return false
            }
            else -> {
                // Any matches every engine type
            }
        }
    } else {
        if (this != UrbiUserPreference.Engine.Any) return false
    }
    return true
}
