package com.quaderio.android.model.utility.java.model.data

/**
 * Interfaccia da cui derivano tutte le classi che possono salvare dei dati in shared preferences
 */
interface PreferenceModel
