/*
 * Reverse-geocodes a Location into an Address on the IO dispatcher, then joins its street and
 * house number into one string. Every failure ends in null or an empty string.
 */
package com.quaderio.android.core.network.utility

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.quaderio.android.model.entity.Location
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

const val LOG_TAG = "ADDRESS_UTILS"

suspend fun Context.getAddressByLocation(location: Location, locale: Locale): Address? {
    return withContext(Dispatchers.IO) {
        return@withContext try {
            // The geocoder uses the passed locale for the returned address.
            val list = Geocoder(this@getAddressByLocation, locale)
                .getFromLocation(location.latitude, location.longitude, 1)
            // Only the first match is used. An empty list makes first() throw, and the catch below
            // turns that into null.
            list?.first()
        } catch (ex: Exception) {
            HelperNetwork.traceE(LOG_TAG, "getLocationByAddress")
            null
        }
    }
}

suspend fun Context.getStreetAndNumberByLocation(
    location: Location,
    locale: Locale
): String {
    return getAddressByLocation(location, locale)?.run {
        val street: String = thoroughfare ?: ""
        // The comma is added only when the number is non-empty: street "A" with number "5" gives
        // "A, 5", and with no number just "A".
        val divider: String = subThoroughfare?.takeIf { it.isNotEmpty() }?.let { ", " } ?: ""
        val number: String = subThoroughfare ?: ""

        // Without a street the house number alone is not returned
        return if (street.isEmpty()) "" else "${street}${divider}${number}"
    } ?: ""
}
