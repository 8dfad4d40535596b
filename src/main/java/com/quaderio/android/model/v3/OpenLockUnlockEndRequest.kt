/*
 * Groups a request's values as read-only properties of one data class.
 */
package com.quaderio.android.model.v3

import co.fendetor.openapi.model.util.BaseVehicleDetailModel

/**
 * Only credentials defaults to null; every other argument must be passed, even if null.
 */
data class OpenLockUnlockEndRequest(
    val credentials: Map<String, ProviderCredentials>? = null,
    val forceClose: Boolean?,
    val location: Location?,
    val parkingPhoto: String?,
    val paymentMode: PaymentMode?,
    val reservationId: String?,
    val vehicle: BaseVehicleDetailModel?,
    val tripPlanId: String?
)
