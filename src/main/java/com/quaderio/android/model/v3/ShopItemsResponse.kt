/*
 * Gson wrapper for the list of shop items under the shopItems key.
 */
package com.quaderio.android.model.v3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShopItemsResponse(
        @SerializedName("shopItems")
        @Expose
        val shopItems: ArrayList<ShopItem>
)
