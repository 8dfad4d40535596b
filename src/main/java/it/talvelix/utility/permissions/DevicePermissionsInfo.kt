/*
 * Parcelable snapshot of whether notifications, location and background location are allowed.
 */
package it.talvelix.utility.permissions

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DevicePermissionsInfo(
    val notifications: Boolean,
    val location: Boolean,
    val backgroundLocation: Boolean
) : Parcelable
