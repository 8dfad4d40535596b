/*
 * Provides an advertising-ID client through one static factory that builds the Google-backed
 * implementation, so callers only see the AdvertisingIdClient type.
 */
package it.talvelix.util

import android.content.Context
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import it.dralelia.advertising.AdvertisingIdClient
import it.dralelia.googleadvertising.GoogleAdvertisingIdClient
import java.io.IOException

internal class AdvertisingProxy {
    companion object {
        @JvmStatic
        @Throws(GooglePlayServicesNotAvailableException::class, GooglePlayServicesRepairableException::class, IOException::class)
        fun getAdvertisingIdClient(context: Context): AdvertisingIdClient {
            // The @Throws list makes Java callers handle Play Services and I/O exceptions; the
            // only work done here is the constructor call.
            return GoogleAdvertisingIdClient(context)
        }
    }
}
