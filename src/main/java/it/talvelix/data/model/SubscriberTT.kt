/*
 * Pairs a name, empty by default, with an optional subscriber id.
 */
package it.talvelix.data.model

data class SubscriberTT(
    val name: String = "",
    val subscriber_id: String? = null
)
