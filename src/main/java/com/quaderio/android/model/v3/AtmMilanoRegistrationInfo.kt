/*
 * Holds a registration record as an immutable data class whose properties are all nullable, so any
 * of them may be missing and readers must null-check each one before use.
 */
package com.quaderio.android.model.v3

import java.util.ArrayList

data class AtmMilanoRegistrationInfo(
    val cap: String?,
    val citta: String?,
    val codProvincia: String?,
    val codiceFiscale: String?,
    val cognome: String?,
    val dataEntryMode : DataEntryMode?,
    val dataNascita: ArrayList<Int>?,
    val domicilioCap: String?,
    val domicilioCitta: String?,
    val domicilioCodProvincia: String?,
    val domicilioIndirizzo: String?,
    val domicilioNumeroCivico: String?,
    val email: String?,
    val foto: String?,
    val indirizzo: String?,
    val luogoDiNascita: String?,
    val nazionalita: String?,
    val nome: String?,
    val numeroCivico: String?,
    val numeroDocumento: String?,
    val privacy: Boolean?,
    val sesso: Sesso?,
    val telefono: String?,
    val tipoDocumento: String?,
) {
    /**
     * Letter codes and spelled-out values are separate constants, so M and male never compare
     * equal and code matching on this field must handle both forms.
     */
    enum class Sesso {
        M,
        F,
        male,
        female,
        non_binary
    }
}
