/*
 * Ticket lifecycle states, each paired with a numeric stateId code.
 */
package com.quaderio.android.model.v3.atac

enum class AtacTicketStateEnum (var stateId: Int) {
    INACTIVE(0),
    ACTIVE(1),
    EXPIRED(2)
}
