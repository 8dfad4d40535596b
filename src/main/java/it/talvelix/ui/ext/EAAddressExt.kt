package it.talvelix.ui.ext

import android.content.Context
import android.location.Address
import android.location.Geocoder
import it.talvelix.data.model.PaymentAccount
import java.io.IOException

private const val TAG = "EAAddressExt"

/**
 * [getAddressFromGeocoding] With this function we call geocoding to save latitude, longitude,
 * street name and building number when the address is saved as home
 */
@Throws(IOException::class)
fun PaymentAccount.BillingAddress.getAddressFromGeocoding(context: Context): PaymentAccount.BillingAddress {
    val geo: Address? = this.address?.let {
        // Asks the geocoder for at most one match; a null address or an empty result leaves geo as
        // null.
        Geocoder(context).getFromLocationName(it, 1)?.firstOrNull()

    }

    // The coordinates and street fields are overwritten only when the address is saved as home;
    // otherwise the object comes back unchanged.
    if (geo != null && saveAsHome == true) {
        this.latitude = geo.latitude
        this.longitude = geo.longitude
        this.streetName = geo.thoroughfare
        this.buildingNum = geo.premises
    }
    return this
}

/**
 * [getFormattedAddress] get the full formatted address
 */
fun PaymentAccount.BillingAddress.getFormattedAddress(): String {
    // Example: "Via Roma 1", "00100", "Roma" gives "Via Roma 1, 00100, Roma"; null parts appear as
    // "null".
    return this.address + ", " + zipCode + ", " + town
}
