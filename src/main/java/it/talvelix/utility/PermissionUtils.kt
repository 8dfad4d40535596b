/*
 * Checks runtime permissions and, when any are missing, starts the system request from the given
 * activity. Both check methods return false as soon as a request is launched, so the answer
 * arrives later in the activity's permission callback under the request code used. Storage
 * requests use code 5, and notification requests use the passed code or the default constant. A
 * separate helper builds an intent for this app's settings screen.
 */
package it.talvelix.utility

import android.Manifest.permission
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION
import android.provider.Settings
import it.talvelix.models.constants.Constants
import it.talvelix.utility.Utils.askRequiredPermission
import it.talvelix.utility.Utils.hasApplicationPermission

class PermissionUtils {
    companion object {
        @JvmStatic
        fun hasPermissionForReceiptOrAsk(context: Context, activity: Activity): Boolean {
            if (VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Storage permissions are not requested from Android 13 on
                return true
            }

            // Stays true unless at least one of the two storage permissions is missing.
            var hasPermissionForReceipt = true
            val permissionsNeeded = mutableListOf<String>()

            if (!hasApplicationPermission(
                    context,
                    permission.READ_EXTERNAL_STORAGE
                )
            ) {
                permissionsNeeded.add(permission.READ_EXTERNAL_STORAGE)
            }

            if (!hasApplicationPermission(
                    context,
                    permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                permissionsNeeded.add(permission.WRITE_EXTERNAL_STORAGE)
            }

            if (permissionsNeeded.isNotEmpty()) {
                hasPermissionForReceipt = false
                // All missing storage permissions are asked for in one request under the same
                // code.
                askRequiredPermission(
                    activity,
                    permissionsNeeded.toTypedArray(),
                    5
                )
            }

            return hasPermissionForReceipt
        }

        @JvmStatic
        fun hasPermissionForPushNotificationOrAsk(context: Context, activity: Activity, code: Int?): Boolean {
            if (VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Below Android 13 this check is skipped and the method returns true.
                if (!hasApplicationPermission(context, permission.POST_NOTIFICATIONS)) {
                    askRequiredPermission(
                        activity,
                        permission.POST_NOTIFICATIONS,
                        code ?: Constants.PERMISSIONS_REQUEST_POST_NOTIFICATION
                    )
                    return false
                }
            }

            return true
        }

        /**
         * Builds an intent for the system app-details screen of the activity's own package; the
         * caller must start it.
         */
        fun getPermissionSettingsIntent(activity: Activity): Intent {
            val appDetailsIntent = Intent()
            appDetailsIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            appDetailsIntent.data = Uri.fromParts("package", activity.packageName, null)
            return appDetailsIntent
        }
    }
}
