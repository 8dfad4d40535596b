/*
 * Carries a nullable list of RemoteCommessa entries under the labels property.
 */
package it.talvelix.data.model

data class RemoteCommesseResponse(
    val labels: List<RemoteCommessa>?
)
