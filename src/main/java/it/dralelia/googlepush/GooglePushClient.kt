/*
 * Implements PushClient over the Firebase Messaging singleton. Each returned Play services task is
 * wrapped in GoogleTask, so callers observe token and topic results through the neutral listeners.
 */
package it.dralelia.googlepush

import com.google.firebase.messaging.FirebaseMessaging
import it.dralelia.core.Task
import it.dralelia.googlecore.GoogleTask
import it.dralelia.push.PushClient

class GooglePushClient : PushClient {

    private val delegate = FirebaseMessaging.getInstance()

    /**
     * Each call starts a new token request; nothing is cached here.
     */
    override fun getToken(): Task<String> = GoogleTask(delegate.token)

    override fun subscribeToTopic(topic: String): Task<Void> = GoogleTask(delegate.subscribeToTopic(topic))

    override fun unsubscribeFromTopic(topic: String): Task<Void> = GoogleTask(delegate.unsubscribeFromTopic(topic))
}
