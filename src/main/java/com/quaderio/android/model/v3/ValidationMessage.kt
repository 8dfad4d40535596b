package com.quaderio.android.model.v3

import java.io.Serializable

/**
 * A message the backend gives for a field that did not validate.
 */
data class ValidationMessage(val code: String?, val message: String?) : Serializable
