/*
 * Pairs a nullable id with a nullable name for one commessa.
 */
package it.talvelix.data.model

data class RemoteCommessa(
	val id: String?,
	val name: String?,
)
