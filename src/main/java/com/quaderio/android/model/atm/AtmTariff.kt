/*
 * Describes one tariff: id, name, image resource name, from/to strings and prices.
 */
package com.quaderio.android.model.atm

data class AtmTariff(
        var from: String,
        var id: String,
        var image_resource_name: String,
        var name: String,
        var prices: Prices,
        var to: String
)
