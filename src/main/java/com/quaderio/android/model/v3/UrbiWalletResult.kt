package com.quaderio.android.model.v3

/**
 * Represents the UrbiWallet response plus the UrbiWalletLog response
 *
 * @property urbiWallet Represents the UrbiWallet response
 * @property urbiWalletLog Represents the possible UrbiWalletLog response
 */
data class UrbiWalletResult(val urbiWallet: UrbiWallet?, val urbiWalletLog: UrbiWalletLog?)
