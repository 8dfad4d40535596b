/*
 * Wraps registration info, which may be null, in a Serializable request.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class DLCheckRequest(val registrationInfo: RegistrationInfo?) : Serializable
