/*
 * Callbacks for push events: a new registration token, or an incoming message as either a Firebase
 * RemoteMessage or this package's own RemoteMessage.
 */
package it.dralelia.push

import android.content.Context
import com.google.firebase.messaging.RemoteMessage as FirebaseRemoteMessage

interface MessagingServiceListener {
    fun onNewToken(context: Context, token: String)
    fun onMessageReceived(context: Context, firebaseRemoteMessage: FirebaseRemoteMessage)
    fun onMessageReceived(context: Context, draleliaRemoteMessage: RemoteMessage)
}
