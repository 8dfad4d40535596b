package com.quaderio.android.core.utility

/**
 * Used as a wrapper for data that represents an event/action.
 */
open class UrbiEvent<out T>(private val content: T) {
    var hasBeenHandled: Boolean = false
        private set // Allows external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) null
    else { hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T { return content }
}
