/*
 * Redraws parking zones on each change: it clears the map, lets each item add itself, and runs the
 * callback only for a non-empty list. A null list is handled like an empty one.
 */
package it.talvelix.parkingstop.parkingZones.observers

import androidx.lifecycle.Observer
import it.talvelix.parkingstop.parkingZones.entities.ParkingZoneMapItem
import it.dralelia.map.Map

/**
 * Observer that maps parking zones into markers and other overlays on the map.
 */
class ParkingZonesObserver(var map: Map?, val actionToPerformWhenListIsNotEmpty: () -> Unit) : Observer<List<ParkingZoneMapItem>?> {

    override fun onChanged(parkingZoneMapItems: List<ParkingZoneMapItem>?) {
        map?.clear()
        map?.let {
            parkingZoneMapItems?.forEach {item ->
                item.addToMap(it)
            }
        }
        if(parkingZoneMapItems?.isNotEmpty() == true) {
            actionToPerformWhenListIsNotEmpty()
        }
    }
}
