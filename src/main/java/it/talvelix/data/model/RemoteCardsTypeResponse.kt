/*
 * Wraps a nullable map of string tags keyed by string.
 */
package it.talvelix.data.model

data class RemoteCardsTypeResponse (val tags: Map<String, String>?)
