package com.quaderio.android.model.utility.java.error

import java.io.Serializable

/**
 * A backend error as the host app's dialogs show it: the HTTP status and the server's message.
 */
data class ErrorResponseBase(val status: Int?, val message: String?) : Serializable
