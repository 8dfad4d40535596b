/*
 * Wraps one nullable RemotePoi, so a response may hold no point at all.
 */
package it.talvelix.data.model

data class RemotePoiResponse(
    val poi: RemotePoi?
)
