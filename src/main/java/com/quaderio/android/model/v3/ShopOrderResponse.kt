/*
 * Gson-mapped result holding an order, its history transactions and a wallet. Each field is
 * nullable, so an absent key reads as null.
 */
package com.quaderio.android.model.v3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShopOrderResponse(

        @SerializedName("order")
        @Expose
        val order: ShopOrder?,

        @SerializedName("transactions")
        @Expose
        val transactions: ArrayList<HistoryTransactionItem>?,

        @SerializedName("wallet")
        @Expose
        val wallet: UrbiWallet?
)
