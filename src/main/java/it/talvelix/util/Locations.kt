/*
 * Acts as a static factory for location services, with each method returning a Google-backed
 * implementation behind the library's own interface types. Callers therefore depend only on those
 * interfaces and never name a Google class. Clients and requests are built new on each call, while
 * the error manager is one shared object.
 */
package it.talvelix.util

import android.content.Context
import it.dralelia.location.FusedLocationProviderClient
import it.dralelia.location.GoogleFusedLocationProviderClientProxy
import it.dralelia.location.GoogleLocationErrorManager
import it.dralelia.location.GoogleLocationRequestProxy
import it.dralelia.location.GoogleLocationSettingsClientProxy
import it.dralelia.location.GoogleLocationSettingsRequestProxy
import it.dralelia.location.LocationErrorManager
import it.dralelia.location.LocationRequest
import it.dralelia.location.LocationSettingsRequest
import it.dralelia.location.SettingsClient

/**
 * Class to get location library instances.
 */
object Locations {
    /**
     * Get [FusedLocationProviderClient]
     */
    @JvmStatic fun getClient(context: Context): FusedLocationProviderClient {
        // A new client is made on each call, with the Context handed straight to it.
        return GoogleFusedLocationProviderClientProxy(context)
    }

    /**
     * Get a [LocationRequest]
     */
    @JvmStatic fun getRequest(): LocationRequest {
        return GoogleLocationRequestProxy()
    }

    /**
     * Get [SettingsClient]
     */
    @JvmStatic
    fun getSettingsClient(context: Context): SettingsClient {
        return GoogleLocationSettingsClientProxy(context)
    }

    /**
     * Get [LocationSettingsRequest]
     */
    @JvmStatic
    fun getSettingsRequest(): LocationSettingsRequest {
        return GoogleLocationSettingsRequestProxy()
    }

    /**
     * Get [LocationErrorManager]
     */
    @JvmStatic
    fun getErrorManager(): LocationErrorManager {
        // GoogleLocationErrorManager is used without a constructor call, so every call returns the
        // same singleton.
        return GoogleLocationErrorManager
    }
}
