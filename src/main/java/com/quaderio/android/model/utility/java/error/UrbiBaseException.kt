package com.quaderio.android.model.utility.java.error

/**
 * An error of the Urbi backend or of the flows built on it, with its message.
 */
open class UrbiBaseException(message: String?) : Exception(message)
