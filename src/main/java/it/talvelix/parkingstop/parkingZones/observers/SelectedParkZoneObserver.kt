/*
 * Syncs the "park here" button and the zone-name label under the centre icon with the currently
 * selected parking zone, which may be null.
 */
package it.talvelix.parkingstop.parkingZones.observers

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import it.talvelix.parkingstop.R
import it.talvelix.parkingstop.commons.setShowProgress
import it.talvelix.parkingstop.parkingZones.entities.ParkingZoneMapItem

class SelectedParkZoneObserver(
    private val parkHereButton: MaterialButton,
    private val materialButtonTextColor: Int,
    private val materialButtonBackgroundColor: Int,
    private val activity: AppCompatActivity
) : Observer<ParkingZoneMapItem?> {
    override fun onChanged(selectedParkingZone: ParkingZoneMapItem?) {
        // The button text is always the "park here" string. Whether a zone is selected is passed
        // as the third argument, so the button state follows the selection.
        parkHereButton.setShowProgress(
            false,
            activity.getString(R.string.pick_parking_zone_activity_park_here_text),
            selectedParkingZone != null,
            materialButtonTextColor,
            materialButtonBackgroundColor
        )
        val centerScreenIconParkingName: TextView =
            activity.findViewById(R.id.center_screen_icon_parking_name)
        // Without a selection the name is cleared and the label collapses, so no stale zone name
        // stays on screen.
        if(selectedParkingZone == null) {
            centerScreenIconParkingName.text = null
            centerScreenIconParkingName.visibility = View.GONE
        } else {
            val parkingZoneDto = selectedParkingZone.parkingZoneDto
            centerScreenIconParkingName.text = parkingZoneDto.name
            centerScreenIconParkingName.visibility = View.VISIBLE
        }
    }
}
