/*
 * Fixed set of five rental actions, from OPEN to OPENSEAT.
 */
package com.quaderio.android.core.network.utility

enum class RentalAction {
    OPEN,
    END,
    LOCK,
    UNLOCK,
    OPENSEAT
}
