/*
 * Wraps the per-wallet results of expiring stale wallets; the results list itself may be null.
 */
package com.quaderio.android.model.v3

import java.util.ArrayList

data class ExpireStaleWalletsResponse (
        val results: ArrayList<UrbiWalletResult>?
)
