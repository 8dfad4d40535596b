/*
 * Holds ten nullable strings, so any field may be left null; being a data class, it compares by
 * value.
 */
package com.quaderio.android.model.v3

data class InsertRequest(
    val codice_tessera: String?,
    val dest_cap: String?,
    val dest_citta: String?,
    val dest_indirizzo: String?,
    val dest_nome: String?,
    val dest_prov: String?,
    val dest_stato: String?,
    val dest_telefono: String?,
    val note: String?,
    val picking: String?
)
