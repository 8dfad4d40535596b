package com.quaderio.android.model.utility.java.extensions

import android.graphics.Color
import androidx.core.util.PatternsCompat

fun String.isValidEmail(): Boolean {
    // matches() requires the whole text to be an address.
    return PatternsCompat.EMAIL_ADDRESS.matcher(this).matches()
}

fun String.isValidUrl(): Boolean {
    // A string holding an e-mail address also matches the web-URL pattern, so e-mails are excluded
    // here.
    return PatternsCompat.WEB_URL.matcher(this).find() && !isValidEmail()
}

fun String.isValidPhoneNumber(): Boolean {
    return this.matches(Regex("\\+?[0-9 ]+"))
}

fun String.expandShortRGBToARGB(): String {
    var hex = this
    // Only the four-character short form "#rgb" is expanded; any other length comes back
    // unchanged.
    if (this.length == 4) {
        // each short-form channel is either fully off ('0') or fully on
        val color = Color.rgb(
            if (this[1] == '0') 0 else 255,
            if (this[2] == '0') 0 else 255,
            if (this[3] == '0') 0 else 255
        )
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        val alpha = Color.alpha(color)
        // Four values go to a four-field format, so the output holds alpha, red, green and
        // blue.
        hex = String.format("#%02x%02x%02x%02x", alpha, red, green, blue)
    }
    return hex
}
