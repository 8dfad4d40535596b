/*
 * Response holding a list of closest items plus string-keyed maps of models and prices, each of
 * which may be null.
 */
package com.quaderio.android.model.v3

import java.util.ArrayList

data class ClosestVehiclesResponse(
    val closest: ArrayList<ClosestMapItem>?,
    val models: Map<String, Model>?,
    val prices: Map<String, Prices>?
) {
}
