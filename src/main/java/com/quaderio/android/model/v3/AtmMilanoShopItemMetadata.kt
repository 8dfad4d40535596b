/*
 * Holds shop item metadata; codiceFiscale and email must be non-null, while the name fields and
 * numeroTessera may be null.
 */
package com.quaderio.android.model.v3

data class AtmMilanoShopItemMetadata(
    val codiceFiscale: String,
    val email: String,
    val cognome: String?,
    val nome: String?,
    val numeroTessera: String?
)
