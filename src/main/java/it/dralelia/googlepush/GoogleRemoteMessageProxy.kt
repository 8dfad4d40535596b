/*
 * Exposes the data payload of a Firebase RemoteMessage through the platform-neutral RemoteMessage
 * type.
 */
package it.dralelia.googlepush

import com.google.firebase.messaging.RemoteMessage

class GoogleRemoteMessageProxy(private val delegate: RemoteMessage) : it.dralelia.push.RemoteMessage {
    override fun getData(): Map<String, String> = delegate.data
}
