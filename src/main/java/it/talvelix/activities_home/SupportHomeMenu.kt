/*
 * Gates the shop services menu behind fine location permission. shopServicesClicked shows the FAB
 * menu when permission is held. Otherwise it opens a dialog whose positive button either requests
 * the permission at runtime or opens the permission settings. Returning from settings re-checks
 * the permission and shows the menu if it is now granted. The launcher is held in one file-level
 * variable, so registerSettingsForegroundLocationActivityResultLauncher must run before the
 * settings path is taken, or checkNotNull throws.
 */
package it.talvelix.activities_home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import it.talvelix.R
import it.talvelix.utility.DialogUtils
import it.talvelix.utility.PermissionUtils
import it.talvelix.utility.Utils

/**
 * Each registration replaces the previous value, so this holds the most recently registered
 * launcher.
 */
private var settingsActivityResultLauncher: ActivityResultLauncher<Intent>? = null

fun SupportHomeActivity.shopServicesClicked() {
    if (Utils.hasApplicationPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
        showFabMenuFragment()
    } else {
        showViewServicesDialog()
    }
}

/**
 * The owner must not yet be STARTED, because the registry rejects later registrations; it
 * unregisters automatically when the owner is destroyed.
 */
fun SupportHomeActivity.registerSettingsForegroundLocationActivityResultLauncher(owner: LifecycleOwner) {
    settingsActivityResultLauncher = activityResultRegistry.register(
        "settingsForegroundLocation",
        owner,
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The result code is ignored; only the permission state after returning from settings
        // decides.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            showFabMenuFragment()
        }
    }
}

private fun SupportHomeActivity.showViewServicesDialog() {
    DialogUtils.createTwoButtonsDialog(
        this,
        getString(R.string.shop_services_view_services_dialog_title),
        getString(
            R.string.shop_services_view_services_dialog_message,
            getString(R.string.app_name)
        ),
        getString(R.string.shop_services_view_services_dialog_positive_button),
        getString(R.string.shop_services_view_services_dialog_negative_button),
        { _ ->
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Rationale is true after an earlier denial that was not permanent, so the system
                // prompt can still appear; its result arrives with request code 14.
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    14
                )
            } else {
                // Rationale is false both on the first request and after a permanent denial, so
                // both cases go to settings.
                launchPermissionSettings()
            }
        },
        { _ ->
            // no-op
        }
    ).show()
}

private fun SupportHomeActivity.launchPermissionSettings() {
    checkNotNull(settingsActivityResultLauncher).launch(
        PermissionUtils.getPermissionSettingsIntent(this))
}
