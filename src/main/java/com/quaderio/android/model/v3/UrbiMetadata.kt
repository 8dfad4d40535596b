/*
 * Serializable pairing of an Urbi with its from and to booking locations.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class UrbiMetadata(
        val urbi: Urbi,
        val to: BookingLocation,
        val from: BookingLocation
) : Serializable
