/*
 * Serializable record of provider, account and secret fields plus a status; only token has a
 * default.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class SCAData(
        val account: String?,
        val paymentProvider: String?,
        val secret1: String?,
        val secret2: String?,
        val status: Status?,
        val token: String? = null
) : Serializable {
    /**
     * The constants are lowercase, so Status.valueOf needs the exact lowercase text.
     */
    enum class Status {
        sca_required,
        invalid_pin,
        invalid_pin_last_attempt,
        invalid_pin_no_more_attempts,
        token_expired
    }
}
