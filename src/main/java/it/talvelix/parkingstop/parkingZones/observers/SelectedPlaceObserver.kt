/*
 * Handles a place picked from the search results. It fills the search field with the place title
 * and moves the map to that place at zoom 15. It then hides the places sheet, drops focus and
 * closes the keyboard. A null place does nothing.
 */
package it.talvelix.parkingstop.parkingZones.observers

import android.view.Window
import android.widget.EditText
import androidx.lifecycle.Observer
import it.talvelix.parkingstop.commons.closeKeyboard
import it.talvelix.parkingstop.commons.dtos.PlacesItem
import it.talvelix.parkingstop.utils.MapsProxy
import it.dralelia.map.Map

class SelectedPlaceObserver(
    var map: Map?,
    private val hidePlacesBottomSheet: () -> Unit,
    private val placesEditText: EditText,
    private val window: Window
): Observer<PlacesItem?> {
    override fun onChanged(place: PlacesItem?) {
        if(place != null) {
            // A place that lacks either coordinate still dismisses the search UI, but its title is
            // not filled in and the camera stays where it is.
            if(place.latitude != null && place.longitude != null) {
                this.placesEditText.setText(place.title)
                val coordinates = MapsProxy.newLatLng(place.latitude, place.longitude)
                // The map is a public nullable var, so the camera only moves once a map has been
                // assigned.
                this.map?.animateCamera(
                    MapsProxy
                        .newCameraUpdateFactory()
                        .newLatLngZoom(coordinates, 15F)
                )
            }
            hidePlacesBottomSheet()
            this.placesEditText.clearFocus()
            closeKeyboard(this.window, this.placesEditText)
        }
    }
}
