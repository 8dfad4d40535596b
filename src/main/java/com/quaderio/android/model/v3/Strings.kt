/*
 * Holds optional display texts for one item: info, purchase, landing departure and arrival, price
 * and validity wording. Every field defaults to null, so Strings() with no arguments is valid and
 * callers set any subset by name.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

/**
 * Implements java.io.Serializable so instances can go through Java serialization; data-class
 * equals and copy cover all eighteen fields.
 */
data class Strings(
    val infoCtaLogin: String? = null,
    val infoDescription: String? = null,
    val infoHowTo: String? = null,
    val infoValidity: String? = null,
    val purchasedDescription: String? = null,
    val shortDescription: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val purchased: String? = null,
    val providerInfo: String? = null,
    val priceLabel: String? = null,
    val landingDepartureTitle: String? = null,
    val landingDepartureSubtitle: String? = null,
    val landingArrivalTitle: String? = null,
    val landingArrivalSubtitle: String? = null,
    val area: String? = null,
    val priceLevel: String? = null,
    val validity: String? = null,
) : Serializable
