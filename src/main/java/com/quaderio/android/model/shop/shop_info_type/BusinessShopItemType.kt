/*
 * Holds one shop item's details, such as price, currency, validity, payment providers, invoiceable
 * and favorite flags, as a Serializable value.
 */
package com.quaderio.android.model.shop.shop_info_type

import com.quaderio.android.model.v3.UrbiMetadata
import com.quaderio.android.model.v3enum.City
import com.quaderio.android.model.v3enum.Currency
import com.quaderio.android.model.v3enum.PaymentModeProvider

import java.io.Serializable
import java.util.ArrayList

/**
 * Every field defaults to null, so callers may set any subset by name; writing an instance with
 * Java serialization throws if a non-null City, Currency, UrbiMetadata or PaymentModeProvider is
 * not itself serializable.
 */
data class BusinessShopItemType(
        val agency: String? = null,
        val category: String? = null,
        val cities: ArrayList<City>? = null,
        val currency: Currency? = null,
        val expiration: Long? = null,
        val icon: String? = null,
        val id: Int? = null,
        val metadata: UrbiMetadata? = null,
        val name: String? = null,
        val payment: PaymentModeProvider? = null,
        val paymentProviders: ArrayList<PaymentModeProvider>? = null,
        val price: Double? = null,
        val provider: String? = null,
        val validity: Int? = null,
        val invoiceable: Boolean? = null,
        val isFavorite: Boolean? = null) : Serializable
