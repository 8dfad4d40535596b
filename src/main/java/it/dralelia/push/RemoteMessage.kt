/*
 * Exposes a received message's data payload as a map of string keys to string values.
 */
package it.dralelia.push

interface RemoteMessage {
    fun getData(): Map<String, String>
}
