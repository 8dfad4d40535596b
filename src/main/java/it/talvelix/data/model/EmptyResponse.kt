/*
 * Holds a response that carries only a status string and no other payload.
 */
package it.talvelix.data.model

data class EmptyResponse(val status: String)
