/*
 * Runtime permission helpers: a request goes to a fragment or an activity, a rationale dialog can
 * come before it, and the result callback's arrays are checked by matching the permission name.
 * The dialog path always sends REQUEST_STORAGE_PERMISSION as the request code, whatever permission
 * is passed, so the result handler must compare against that constant.
 */
package co.fendetor.android.tripo.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.util.dialog.createImageAlertDialog

class PermissionUtil {
    companion object {
        const val REQUEST_STORAGE_PERMISSION = 100

        fun requestPermission(
            fragment: Fragment? = null,
            activity: Activity? = null,
            requestCode: Int,
            permission: String,
        ) {
            // The fragment takes priority when both are given, so the result arrives in the
            // fragment's callback; with neither given, nothing is requested and no callback
            // follows.
            when {
                fragment != null -> {
                    fragment.requestPermissions(
                        arrayOf(permission),
                        requestCode
                    )
                }
                activity != null -> {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(permission),
                        requestCode
                    )
                }
                else -> {}
            }
        }

        fun isPermissionGranted(
            grantPermissions: Array<out String>,
            grantResults: IntArray,
            permission: String
        ): Boolean {
            // If permission is not granted returns false
            for (i in grantPermissions.indices) {
                // Only the first matching entry counts, e.g. permissions [CAMERA, READ] with
                // results [GRANTED, DENIED] and permission READ gives false; grantResults must be
                // at least as long as grantPermissions.
                if (permission == grantPermissions[i]) {
                    return grantResults[i] == PackageManager.PERMISSION_GRANTED
                }
            }
            // Also false when the permission is absent from the arrays, including when both are
            // empty.
            return false
        }

        fun showDialogAndRequestPermission(
            context: Context,
            permission: String,
            title: String,
            message: String,
            fragment: Fragment? = null,
            activity: Activity? = null
        ) {
            // Only the OK button starts the request; Cancel has no listener, so choosing it
            // requests nothing and no result callback arrives.
            createImageAlertDialog(
                context = context,
                title = title,
                message = message,
                drawableImage = R.drawable.ds_ic_alert_illustration,
                cancellable = false,
                positiveTitle = context.getString(android.R.string.ok),
                positiveListener = { _, _ ->
                    requestPermission(
                        fragment = fragment,
                        activity = activity,
                        requestCode = REQUEST_STORAGE_PERMISSION,
                        permission = permission
                    )
                },
                negativeTitle = context.getString(android.R.string.cancel),
                negatoveListener = null
            ).show()
        }
    }
}
