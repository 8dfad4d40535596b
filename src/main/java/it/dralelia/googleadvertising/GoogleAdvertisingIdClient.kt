/*
 * Implements AdvertisingIdClient on Google Play services by reading the advertising id info once,
 * at construction, and serving it from memory afterwards.
 */
package it.dralelia.googleadvertising

import android.content.Context
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import it.dralelia.advertising.AdvertisingIdClient
import java.io.IOException

class GoogleAdvertisingIdClient @Throws(GooglePlayServicesNotAvailableException::class, GooglePlayServicesRepairableException::class, IOException::class)
constructor(context: Context) : AdvertisingIdClient {

    /**
     * The lookup runs inside the constructor, so construction blocks and can throw any of the
     * three declared exceptions.
     */
    private val delegate = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context)

    /**
     * A null id from Play services becomes an empty string, so callers never receive null.
     */
    override fun getId(): String = delegate.id ?: ""
}
