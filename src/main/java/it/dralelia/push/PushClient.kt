/*
 * Token lookup and topic subscription changes, each returning its result wrapped in a Task.
 */
package it.dralelia.push

import it.dralelia.core.Task

interface PushClient {
    fun getToken(): Task<String>
    fun subscribeToTopic(topic: String): Task<Void>
    fun unsubscribeFromTopic(topic: String): Task<Void>
}
