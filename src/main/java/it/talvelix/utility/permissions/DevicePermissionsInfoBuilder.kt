/*
 * Reads the current notification and location permission state from the context and packs it into
 * a DevicePermissionsInfo snapshot.
 */
package it.talvelix.utility.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

class DevicePermissionsInfoBuilder(
    val context: Context,
) {

    fun build(): DevicePermissionsInfo {
        // Only fine location is checked, so a grant of coarse location alone counts as false.
        val locationPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Background location is a separate permission from Android 10 (Q). Below that version,
        // the fine location result is reused.
        val backgroundLocationPermission = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q).let {
            if (it) {
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            } else {
                locationPermission
            }
        }

        val notificationManager = NotificationManagerCompat.from(context)
        // Checks whether notifications are enabled for the app as a whole.
        val areNotificationsEnabled = notificationManager.areNotificationsEnabled()
        return DevicePermissionsInfo(
            areNotificationsEnabled,
            locationPermission,
            backgroundLocationPermission
        )
    }

}
