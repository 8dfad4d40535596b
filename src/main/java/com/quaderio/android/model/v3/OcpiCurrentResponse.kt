/*
 * Bundles user profiles with a nullable current reservation; implements java.io.Serializable.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class OcpiCurrentResponse (

        val userProfiles: ArrayList<OcpiUserProfileDto>,

        val currentReservation: OcpiReservationDto?

) : Serializable {

}
