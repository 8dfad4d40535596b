/*
 * Bundles one location with its connectors, currency, payment provider names and preauth currency
 * amount.
 */
package com.quaderio.android.model.v3

data class OcpiGetLocationResponse(
    val connectors: ArrayList<OcpiConnectorDto>,
    val currency: String,
    val location: OcpiLocationDto,
    val paymentProviders: ArrayList<String>,
    val preauthCurrencyAmount: PreauthCurrencyAmount
)
