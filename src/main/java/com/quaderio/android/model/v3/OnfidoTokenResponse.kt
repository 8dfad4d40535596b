package com.quaderio.android.model.v3

/**
 * The SDK token for the Onfido driving-licence check.
 */
data class OnfidoTokenResponse(val token: String?)
