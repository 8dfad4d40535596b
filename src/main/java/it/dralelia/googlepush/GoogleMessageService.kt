/*
 * Firebase messaging service that passes each new token and each incoming message, with itself as
 * context, to whatever listener MessagingServiceProxy holds at that moment.
 */
package it.dralelia.googlepush

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import it.dralelia.push.MessagingServiceProxy

class GoogleMessageService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        // With no listener set, the event is dropped and nothing is stored.
        MessagingServiceProxy.listener?.onNewToken(this, token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        MessagingServiceProxy.listener?.onMessageReceived(this, remoteMessage)
    }
}
