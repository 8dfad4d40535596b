/*
 * Callback through which a caller receives each updated Location.
 */
package it.talvelix.utility

import android.location.Location

interface OnLocationUpdatedListener {
    fun onLocationUpdated(location: Location)
}
