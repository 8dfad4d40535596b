/*
 * Holds one subscription request record as plain data: subscriber personal details, invoice,
 * product and its validity period and amount, shipping details and request status. Every property
 * is nullable, so any value can be null.
 */
package com.quaderio.android.model.v3

/**
 * Being a data class, equality, hashCode, copy and toString cover all properties. Date and time
 * fields stay unparsed Strings; only id and prodottoCodice are Int, and prodottoImporto is Double.
 */
data class Abbonato(
    val abbonatoCAP: String?,
    val abbonatoCitta: String?,
    val abbonatoCodiceFiscale: String?,
    val abbonatoCognome: String?,
    val abbonatoDataNascita: String?,
    val abbonatoEmail: String?,
    val abbonatoIndirizzo: String?,
    val abbonatoLuogoNascita: String?,
    val abbonatoNazionalita: String?,
    val abbonatoNome: String?,
    val abbonatoProvincia: String?,
    val abbonatoSesso: String?,
    val abbonatoTelefono1: String?,
    val abbonatoTelefono2: String?,
    val fatturaData: String?,
    val fatturaNumero: String?,
    val guidrichiesta: String?,
    val id: Int?,
    val numeroTesseraGDO: String?,
    val prodottoCodice: Int?,
    val prodottoDataRichiesta: String?,
    val prodottoDescrizione: String?,
    val prodottoFineValiditaAbbonamento: String?,
    val prodottoImporto: Double?,
    val prodottoInizioValiditaAbbonamento: String?,
    val prodottoNumeroContrattoATM: String?,
    val prodottoNumeroTesseraATM: String?,
    val spedizioneCAP: String?,
    val spedizioneCitta: String?,
    val spedizioneData: String?,
    val spedizioneIndirizzo: String?,
    val spedizioneOra: String?,
    val spedizioneProvincia: String?,
    val statoRichiesta: String?,
    val tscserialNo: String?
)
