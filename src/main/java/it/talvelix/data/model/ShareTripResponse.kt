/*
 * A server reply for sharing a trip: a link plus localized message and subject.
 */
package it.talvelix.data.model

data class ShareTripResponse(
    val url: String?,
    val message: ServerString?,
    val subject: ServerString?
)
