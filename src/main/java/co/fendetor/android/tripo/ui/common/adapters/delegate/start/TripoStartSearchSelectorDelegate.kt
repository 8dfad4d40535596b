/*
 * Renders the departure and arrival row of the trip booking start list as a double search field
 * with a switch button. The delegate handles only RouteSelectorWithSwitch items and inflates the
 * row layout. On each bind, the view holder builds the data for both fields from the item's
 * locations and attaches a listener that maps taps to departure, arrival or switch actions through
 * the shared callback. It then shows the switch and applies each field's style.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.start

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.getSearchData
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingStart
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingStartAction
import com.quaderio.android.designsystem.components.SearchDouble
import com.quaderio.android.designsystem.utils.Visibility
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Holds one action callback for every row this delegate binds. Each tap is reported as a
 * TripBookingStartAction, never as a raw view event.
 */
class TripoStartSearchSelectorDelegate(
    private val tripBookingStartAction: (TripBookingStartAction) -> Unit
) :
    AdapterDelegate<List<TripBookingStart>>() {

    /**
     * Only RouteSelectorWithSwitch items match, which is what the casts in onBindViewHolder depend
     * on.
     */
    override fun isForViewType(items: List<TripBookingStart>, position: Int): Boolean
            = items[position] is TripBookingStart.RouteSelectorWithSwitch

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        RouteSelectorWithSwitchViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.tripo_search_item, parent, false)
        )

    /**
     * Payloads are ignored, so every bind, full or partial, rebuilds the whole row from the item.
     */
    override fun onBindViewHolder(
        items: List<TripBookingStart>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as RouteSelectorWithSwitchViewHolder).bind(
        items[position] as TripBookingStart.RouteSelectorWithSwitch,
        tripBookingStartAction
    )

    class RouteSelectorWithSwitchViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        fun bind(item: TripBookingStart.RouteSelectorWithSwitch,
                 tripBookingStartAction: (TripBookingStartAction) -> Unit) {
            val tripbooking_search_stations =
                containerView.findViewById<SearchDouble>(R.id.tripbooking_search_stations)
            // The id argument is ignored. The first field reports a departure action, the second
            // an arrival action, and the switch a place swap.
            val listener = object : SearchDouble.SearchDoubleListener{
                override fun onSearchOneClicked(id: Int) = tripBookingStartAction.invoke(TripBookingStartAction.DeparturePlaceAction)
                override fun onSearchTwoClicked(id: Int) = tripBookingStartAction.invoke(TripBookingStartAction.ArrivalPlaceAction)
                override fun onSwitchCLicked(id: Int) = tripBookingStartAction.invoke(TripBookingStartAction.SwitchPlacesAction)
                override fun onSearchOneIconEndClicked(id: Int) = TODO("not implemented")
                override fun onSearchTwoIconEndClicked(id: Int) = TODO("not implemented")
            }
            // The boolean picks which field's data is built. The true result is passed as the
            // first, departure, field to setViews, and the false result as the second.
            val firstSearchData = item.locations.getSearchData(true,containerView.context)
            val secondSearchData = item.locations.getSearchData(false,containerView.context)
            tripbooking_search_stations.setViews(firstSearchData,secondSearchData)
            tripbooking_search_stations.setListener(listener)
            // The switch is made visible on every bind, whatever the item holds.
            tripbooking_search_stations.setSwitchVisible(Visibility.VISIBLE)
            // Each style is read from the same search data object passed to setViews, so a field's
            // look follows the data built for it.
            tripbooking_search_stations.setStyleOnFirst(firstSearchData.style)
            tripbooking_search_stations.setStyleOnSecond(secondSearchData.style)
        }

    }
}
