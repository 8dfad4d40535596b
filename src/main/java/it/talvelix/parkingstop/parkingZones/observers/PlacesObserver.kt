/*
 * Shows place suggestions. On each change it installs a new PlacesAdapter and LinearLayoutManager
 * on the RecyclerView and submits the items. Tapping an item passes it, with the places client, to
 * setSelectedPlace on the view model.
 */
package it.talvelix.parkingstop.parkingZones.observers

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.talvelix.parkingstop.commons.dtos.PlacesItem
import it.talvelix.parkingstop.parkingZones.adapters.PlacesAdapter
import it.talvelix.parkingstop.parkingZones.viewmodels.ParkingZonesMapViewModel
import it.dralelia.places.PlacesClient

class PlacesObserver(
    private val viewModel: ParkingZonesMapViewModel,
    private val placesClient: PlacesClient,
    private val placesRecyclerView: RecyclerView,
    private val activity: AppCompatActivity
) : Observer<List<PlacesItem>> {

    override fun onChanged(placesItems: List<PlacesItem>) {
        // A new adapter is built on every change, so the click callback always uses this
        // observer's viewModel and placesClient.
        val adapter = PlacesAdapter { dto ->
            viewModel.setSelectedPlace(dto, placesClient)
        }
        placesRecyclerView.layoutManager = LinearLayoutManager(activity)
        placesRecyclerView.adapter = adapter
        adapter.submitList(placesItems)
    }
}
