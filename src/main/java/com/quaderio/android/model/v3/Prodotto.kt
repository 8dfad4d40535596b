/*
 * Nullable product record: code, description, price and validity date range.
 */
package com.quaderio.android.model.v3

data class Prodotto(
    val codProdotto: Int?,
    val dataFineValidita: String?,
    val dataInizioValidita: String?,
    val descrizioneProdotto: String?,
    val prezzoProdotto: Double?
)
