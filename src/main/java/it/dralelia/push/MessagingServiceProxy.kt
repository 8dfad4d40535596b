/*
 * Keeps one shared listener that is null until init runs, and each later init call replaces the
 * previous listener.
 */
package it.dralelia.push

import kotlin.jvm.JvmStatic

object MessagingServiceProxy {

    @JvmStatic
    var listener: MessagingServiceListener? = null
        private set

    @JvmStatic
    fun init(listener: MessagingServiceListener) {
        this.listener = listener
    }

}
