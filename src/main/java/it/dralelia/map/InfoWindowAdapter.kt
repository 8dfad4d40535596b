/*
 * Lets callers supply Android views for a marker's info window and its contents.
 */
package it.dralelia.map

import android.view.View

interface InfoWindowAdapter {
    fun getInfoWindow(marker: Marker): View
    fun getInfoContents(marker: Marker): View
}
