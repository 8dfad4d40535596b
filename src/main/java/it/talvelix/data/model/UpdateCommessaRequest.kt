/*
 * Carries one label_id string as the payload of an update request.
 */
package it.talvelix.data.model

data class UpdateCommessaRequest(val label_id: String)
