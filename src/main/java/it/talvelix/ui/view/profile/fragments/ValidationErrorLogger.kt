package it.talvelix.ui.view.profile.fragments

import android.util.Log

// Logs the message of a failed validation stream
internal object ValidationErrorLogger: (Throwable) -> Unit {
    /**
     * Errors without a message are dropped silently.
     */
    override fun invoke(error: Throwable) {
        error.message?.let { Log.d("ERROR", it) }
    }
}
