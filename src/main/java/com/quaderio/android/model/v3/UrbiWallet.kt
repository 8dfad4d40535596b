/*
 * Serializable wallet record with an integer amount in a currency, the owner id, a type and
 * optional label, timestamps and expiry; only infoTitle and infoDescription have defaults, both
 * null.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class UrbiWallet(
        val amount: Int,
        val currency: String,
        val id: Int,
        val userId: Long,
        val created: Long?,
        val updated: Long?,
        val type: String,
        val label: String?,
        val debitToBePaid: Boolean,
        val infoTitle: String? = null,
        val infoDescription: String? = null,
        val publicMetadata: UrbiWalletPublicMetadata,
        val expiry: Long?
) : Serializable
