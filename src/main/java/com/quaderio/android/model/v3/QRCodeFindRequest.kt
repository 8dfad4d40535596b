/*
 * Bundles a bar code, a location, optional credentials keyed by string, and an optional vehicle
 * id; only the last two default to null.
 */
package com.quaderio.android.model.v3

data class QRCodeFindRequest (val barCode: String?,
                              val credentials: Map<String, ProviderCredentials>? = null,
                              val location: Location?,
                              val vehicleId: String? = null) {

}
