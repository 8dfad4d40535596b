/*
 * Stateless permission helpers: one checks a grant-result array, the other picks which storage
 * permission to request on the running Android version.
 */
package com.quaderio.android.core.utility

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build

object PermissionUtil {


    /**
     * Returns true only when the array is non-empty and every entry is PERMISSION_GRANTED; e.g.
     * [GRANTED, DENIED] gives false, and [] gives false.
     */
    fun verifyPermissions(grantResults: IntArray): Boolean {
        // At least one result must be checked.
        if (grantResults.isEmpty()) return false

        // Verify that each required permission has been granted, otherwise return false.
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    fun getStoragePermissionByAppVersion(): String {

        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                Manifest.permission.READ_MEDIA_IMAGES
            }

            // API 30 to 32 request read access; anything below API 30 falls through to the write
            // permission.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }

            else -> {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
        }


    }


}
