package com.quaderio.android.model.v3

import com.quaderio.android.model.v3enum.City
import com.quaderio.android.model.v3enum.Currency
import com.quaderio.android.model.v3enum.PaymentModeProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because the class implements Serializable, Java serialization of an instance succeeds only if
 * the City, Currency, UrbiMetadata and PaymentModeProvider values it holds are serializable too.
 * currency, id, metadata, paymentProviders and price are var and can change after parsing.
 */
data class ShopItemType(
        @SerializedName("agency")
        @Expose
        val agency: String? = null,

        @SerializedName("category")
        @Expose
        val category: String? = null,

        @SerializedName("cities")
        @Expose
        val cities: ArrayList<City>? = null,

        @SerializedName("currency")
        @Expose
        var currency: Currency? = null,

        @SerializedName("expiration")
        @Expose
        val expiration: Long? = null,

        @SerializedName("icon")
        @Expose
        val icon: String? = null,

        @SerializedName("id")
        @Expose
        var id: Int? = null,

        @SerializedName("metadata")
        @Expose
        var metadata: UrbiMetadata? = null,

        @SerializedName("name")
        @Expose
        val name: String? = null,

        @SerializedName("payment")
        @Expose
        val payment: PaymentModeProvider? = null,

        @SerializedName("paymentProviders")
        @Expose
        var paymentProviders: ArrayList<PaymentModeProvider>? = null,

        @SerializedName("price")
        @Expose
        var price: Double? = null,

        @SerializedName("provider")
        @Expose
        val provider: String? = null
) : Serializable
