/*
 * Hands out location client, request, settings and error-manager objects typed by the generic
 * location interfaces, each backed by a Google implementation. Callers depend only on those
 * interfaces, so the concrete provider is chosen in this one place. Every getter builds a new
 * instance per call except getErrorManager, which returns the shared GoogleLocationErrorManager
 * object.
 */
package it.talvelix.parkingstop.utils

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

object LocationsProxy {

    @JvmStatic
    fun getClient(context: Context): FusedLocationProviderClient {
        return GoogleFusedLocationProviderClientProxy(context)
    }

    @JvmStatic
    fun getRequest(): LocationRequest{
        return GoogleLocationRequestProxy()
    }

    @JvmStatic
    fun getSettingsClient(context: Context): SettingsClient{
        return GoogleLocationSettingsClientProxy(context)
    }

    @JvmStatic
    fun getSettingsRequest(): LocationSettingsRequest{
        return GoogleLocationSettingsRequestProxy()
    }

    @JvmStatic
    fun getErrorManager(): LocationErrorManager{
        return GoogleLocationErrorManager
    }
}
