/*
 * Carries the latest location from an update, which may be null.
 */
package it.dralelia.location

import android.location.Location

interface LocationResult {
    val lastLocation: Location?
}
