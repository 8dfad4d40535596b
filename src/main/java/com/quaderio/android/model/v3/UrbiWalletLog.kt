/*
 * One wallet log entry with its amount, resulting balance, wallet id, kind and raw Gson metadata;
 * every field is nullable.
 */
package com.quaderio.android.model.v3

import com.google.gson.JsonElement

data class UrbiWalletLog(
        val amount: Int?,
        val created: Long?,
        val finalBalance: Int?,
        val id: String?,
        val metadata: JsonElement?,
        val walletId: Int?,
        val walletLogType: WalletLogType?
) {
    /**
     * Kinds of wallet change that a log entry can record.
     */
    enum class WalletLogType {
        CREATION,
        PAYMENT,
        REFUND,
        RECHARGE,
        EXPIRATION
    }
}
