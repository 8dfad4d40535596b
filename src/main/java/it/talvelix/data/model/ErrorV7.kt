/*
 * Holds an error title and message, either of which may be null.
 */
package it.talvelix.data.model

data class ErrorV7(val title: String?, val message: String?)
