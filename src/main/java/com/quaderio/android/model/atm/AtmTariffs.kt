/*
 * Wraps a list of AtmTariff entries in a single container object.
 */
package com.quaderio.android.model.atm

data class AtmTariffs(
        var tariffs: List<AtmTariff>
)
