/*
 * Holds integer prices per month, week and year for a tariff.
 */
package com.quaderio.android.model.atm

data class Prices(
        var month: Int,
        var week: Int,
        var year: Int
)
