/*
 * Enumerates four reservation kinds: rental, ride, car charging and ticket.
 */
package com.quaderio.android.model.utility

enum class TypeReservation {
    RENTAL,
    RIDE,
    CARCHARGING,
    TICKET
}
