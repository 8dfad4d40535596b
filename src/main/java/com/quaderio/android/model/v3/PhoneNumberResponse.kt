package com.quaderio.android.model.v3

import java.io.Serializable

/**
 * The phone number of the driver of a ride.
 */
data class PhoneNumberResponse(val phoneNumber: String?) : Serializable
