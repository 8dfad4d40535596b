/*
 * Reacts to each new list of parking zones near the map centre by switching the screen between a
 * zone list and a free-parking state. A non-empty list gets a fresh adapter whose click and
 * selected-state callbacks go to the view model, and the bottom sheet is sized from the item
 * count. An empty list hides the list and the alert, shows the free-parking views and swaps the
 * centre marker icon. The activity views are looked up again on every change, so they must exist
 * in the activity's layout.
 */
package it.talvelix.parkingstop.parkingZones.observers

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import it.talvelix.parkingstop.R
import it.talvelix.parkingstop.commons.dpToPx
import it.talvelix.parkingstop.parkingZones.adapters.ParkingZonesAdapter
import it.talvelix.parkingstop.parkingZones.entities.ParkingZoneMapItem
import it.talvelix.parkingstop.parkingZones.viewmodels.ParkingZonesMapViewModel

class SelectableParkingZonesObserver(
    private val selectableParkingZonesRecyclerView: RecyclerView,
    private val alertContainer: LinearLayout,
    private val activity: AppCompatActivity,
    private val viewModel: ParkingZonesMapViewModel,
    private val parkingZonesBottomSheet: LinearLayout?,
    private val bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
) : Observer<List<ParkingZoneMapItem>> {
    override fun onChanged(parkingZoneMapItems: List<ParkingZoneMapItem>) {
        val freeParkingZoneItemContainer = activity.findViewById<LinearLayout>(R.id.free_parking_zone_item_container)
        val centerScreenIconFreeParkingAreaLabel = activity.findViewById<LinearLayout>(R.id.center_screen_icon_free_parking_area_label)
        val handler = activity.findViewById<View>(R.id.bottom_sheet_handle)
        val centerScreenIcon = activity.findViewById<ImageView>(R.id.center_screen_icon)
        if(!parkingZoneMapItems.isNullOrEmpty()) {
            selectableParkingZonesRecyclerView.visibility = View.VISIBLE
            centerScreenIconFreeParkingAreaLabel.visibility = View.GONE
            freeParkingZoneItemContainer.visibility = View.GONE
            centerScreenIcon.setImageResource(R.drawable.dralelia_sdk_current_position_marker)
            // A new adapter and layout manager are attached on every change, so the previous
            // list's adapter is replaced rather than reused.
            val adapter = ParkingZonesAdapter(
                { viewModel.setSelectedParkingArea(it) },
                { viewModel.isElementSelected(it) }
            )
            selectableParkingZonesRecyclerView.layoutManager = LinearLayoutManager(activity)
            selectableParkingZonesRecyclerView.adapter = adapter

            adapter.submitList(parkingZoneMapItems)
            // The sheet may be null, and it is only made visible when it is present.
            parkingZonesBottomSheet?.also {
                it.visibility = View.VISIBLE
            }
            // With one or two zones the collapsed sheet shows every row: 54 dp per row plus 58 dp,
            // so 1 item gives 112 dp and 2 items give 166 dp. The handle is hidden and dragging is
            // off because there is nothing more to reveal.
            if (parkingZoneMapItems.size <= 2) {
                val peekHeight = (54 * parkingZoneMapItems.size + 58).dpToPx(activity)
                bottomSheetBehavior.peekHeight = peekHeight
                handler.visibility = View.INVISIBLE
                bottomSheetBehavior.isDraggable = false
                bottomSheetBehavior.state = STATE_COLLAPSED
            } else {
                // With more than two zones the peek stays at the two-row height of 166 dp. The
                // sheet can be dragged up to the full list height, for example 5 items give
                // 54*5+58 = 328 dp.
                val peekHeight = 166.dpToPx(activity)
                bottomSheetBehavior.peekHeight = peekHeight
                bottomSheetBehavior.maxHeight = (54 * parkingZoneMapItems.size + 58).dpToPx(activity)
                handler.visibility = View.VISIBLE
                bottomSheetBehavior.isDraggable = true
                // An ObjectAnimator given a single value starts from the value returned by the
                // property's getter, which is the peek height just set.
                val peekHeightAnimator =
                    ObjectAnimator.ofInt(bottomSheetBehavior, "peekHeight", peekHeight).setDuration(300)
                peekHeightAnimator.start()
                bottomSheetBehavior.state = STATE_COLLAPSED
            }
        } else {
            selectableParkingZonesRecyclerView.visibility = View.GONE
            alertContainer.visibility = View.GONE
            freeParkingZoneItemContainer.visibility = View.VISIBLE
            centerScreenIconFreeParkingAreaLabel.visibility = View.VISIBLE
            // The 112 dp peek matches the height of a single zone row.
            val peekHeight = 112.dpToPx(activity)
            bottomSheetBehavior.peekHeight = peekHeight
            handler.visibility = View.INVISIBLE
            centerScreenIcon.setImageResource(R.drawable.dralelia_sdk_current_position_marker_free)
            bottomSheetBehavior.state = STATE_COLLAPSED
        }
    }
}
