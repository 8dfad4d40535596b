/*
 * Holds a status string and, when present, a saved user; user defaults to null.
 */
package it.talvelix.data.model

data class BancomatPayResponse(val status: String, val user: SavedUser? = null)
