/*
 * Small Android helpers: hide or show the soft keyboard through window insets, a brand check, and
 * a test of whether GPS location is switched on.
 */
package it.talvelix.parkingstop.commons

import android.content.Context
import android.location.LocationManager
import android.view.View
import android.view.Window

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import java.util.Locale

fun isHuaweiBuild(): Boolean {
    val brand = "google".lowercase(locale = Locale.ROOT)
    return brand.contains("huawei")
}

fun closeKeyboard(window: Window, view: View){
    WindowCompat.getInsetsController(window, view).hide(WindowInsetsCompat.Type.ime())
}

fun showKeyboard(window: Window, view: View){
    WindowCompat.getInsetsController(window, view).show(WindowInsetsCompat.Type.ime())
}

fun Context.isGPSLocEnabled(): Boolean {
    // Only the GPS provider is checked, so network-based location being enabled does not make this
    // true.
    val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
}
