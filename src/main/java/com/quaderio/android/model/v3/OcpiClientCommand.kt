/*
 * Serializable record of one command's uuid, type and status, each nullable so a command can be
 * held while any of them is unknown.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class OcpiClientCommand(
    val status: Status?,
    val type: Type?,
    val uuid: String?
) : Serializable {
    enum class Status {
        PENDING, COMPLETED, FAILED,
    }

    enum class Type {
        RESERVE_NOW, START_SESSION, PREAUTH_TPAY_SCA, START_SESSION_ON_RESERVATION, STOP_SESSION, CANCEL_RESERVATION, FORCE_CANCEL_RESERVATION, PAY
    }
}
