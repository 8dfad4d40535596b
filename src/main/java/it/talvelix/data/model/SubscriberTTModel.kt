/*
 * Holds subscriber id, password and user id, each empty by default.
 */
package it.talvelix.data.model

data class SubscriberTTModel(
    val subscriber_id: String = "",
    val password: String = "",
    val user_id: String = ""
)
