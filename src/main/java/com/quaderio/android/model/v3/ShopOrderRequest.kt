/*
 * Gson-mapped wrapper that pairs a ShopOrder with an async flag under the keys order and async.
 */
package com.quaderio.android.model.v3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShopOrderRequest(
        @SerializedName("async")
        @Expose
        val async: Boolean?,

        @SerializedName("order")
        @Expose
        val order: ShopOrder?
)
