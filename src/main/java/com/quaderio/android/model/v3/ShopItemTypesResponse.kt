/*
 * Top-level Gson body listing shop item types, with their category order and promotions; a field
 * is null when its key is absent.
 */
package com.quaderio.android.model.v3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShopItemTypesResponse(

        @SerializedName("categoryOrder")
        @Expose
        val categoryOrder: ArrayList<String>?,

        @SerializedName("items")
        @Expose
        val items: ArrayList<ShopItemType>?,

        @SerializedName("promotions")
        @Expose
        val promotions: ArrayList<ShopPromotion>?
)
