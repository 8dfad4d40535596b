package com.quaderio.android.model.v3

/**
 * Represents the public metadata of an UrbiWallet
 *
 * @property initialAmount Represents the initial amount of the UrbiWallet
 * @property expiredAmount Represents the expired amount of the UrbiWallet
 */
data class UrbiWalletPublicMetadata(val initialAmount: Int, val expiredAmount: Int?) : java.io.Serializable
