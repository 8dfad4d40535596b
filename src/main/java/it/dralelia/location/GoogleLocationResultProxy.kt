/*
 * Exposes the most recent location of a Google location result through the neutral type; the
 * location may be null.
 */
package it.dralelia.location

import android.location.Location

class GoogleLocationResultProxy(private val delegate: com.google.android.gms.location.LocationResult) : it.dralelia.location.LocationResult {
    override val lastLocation: Location? get() = delegate.lastLocation
}
