package com.quaderio.android.model.v3

import java.io.Serializable

/**
 * Represents the UrbiWallet V3 response
 *
 * @property wallets List of UrbiWallet
 */
data class UrbiWalletResponse(
    val totals: Any,
    val wallets: ArrayList<UrbiWallet>) : Serializable
