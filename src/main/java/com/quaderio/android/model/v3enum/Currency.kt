/*
 * Lowercase three-letter currency codes available as enum constants.
 */
package com.quaderio.android.model.v3enum

enum class Currency {
    eur,
    usd,
    cad,
    dkk,
    sek,
    chf,
    pln,
    gbp
}
