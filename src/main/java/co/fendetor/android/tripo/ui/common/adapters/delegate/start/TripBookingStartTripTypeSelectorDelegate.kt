/*
 * Renders the trip-type row of the trip booking start list as a two-option segmented bar. The
 * delegate handles only TripTypeSelector items and inflates the row layout. On each bind, its view
 * holder sets both labels and attaches a listener that sends taps to the shared action callback as
 * OnlyGoing or GoingAndReturn. It then styles the two options from the item's round-trip flag.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.start

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingStart
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingStartAction
import com.quaderio.android.designsystem.components.SegmentedBar
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import java.util.Locale

/**
 * The callback comes from the creator of this delegate and is passed into every bind, so all rows
 * made here report to the same handler.
 */
class TripBookingStartTripTypeSelectorDelegate(
    private val tripBookingStartAction: (TripBookingStartAction) -> Unit
) :
    AdapterDelegate<List<TripBookingStart>>() {

    /**
     * Claims only TripTypeSelector items, so this cast-free check is what makes the casts in
     * onBindViewHolder hold.
     */
    override fun isForViewType(items: List<TripBookingStart>, position: Int): Boolean
            = items[position] is TripBookingStart.TripTypeSelector

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TripTypeSelectorViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.tripo_trip_type_item, parent, false)
        )

    /**
     * Payloads are ignored, so a partial rebind redoes the full bind. Both casts rely on
     * isForViewType having matched this position and on the holder coming from onCreateViewHolder.
     */
    override fun onBindViewHolder(
        items: List<TripBookingStart>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as TripTypeSelectorViewHolder).bind(
        items[position] as TripBookingStart.TripTypeSelector,
        tripBookingStartAction
    )

    class TripTypeSelectorViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        fun bind(
            item: TripBookingStart.TripTypeSelector,
            tripBookingStartAction: (TripBookingStartAction) -> Unit
        ) {
            // The bar is looked up again on every bind instead of being kept in a field of the
            // holder.
            val tripbooking_trip_type_selector =
                containerView.findViewById<SegmentedBar>(R.id.tripbooking_trip_type_selector)
            // The id argument is ignored. The start title maps to a one-way trip and the end title
            // to a round trip, which matches the label order set below.
            val listener = object: SegmentedBar.SegmentedBarListener{
                override fun onTitleStartClicked(id: Int) =
                    tripBookingStartAction.invoke(TripBookingStartAction.OnlyGoing)
                override fun onTitleEndClicked(id: Int) =
                    tripBookingStartAction.invoke(TripBookingStartAction.GoingAndReturn)
            }
            val onlyGoingLabel = containerView.context.getString(R.string.tripo_only_going_label)
            val goingReturnLabel = containerView.context.getString(R.string.tripo_going_return_label)
            tripbooking_trip_type_selector.setTitleStart(onlyGoingLabel)
            // Only the end label is uppercased. Locale.ROOT keeps the casing the same whatever the
            // device language is.
            tripbooking_trip_type_selector.setTitleEnd(goingReturnLabel.toUpperCase(Locale.ROOT))
            // A new listener object is created and set on each bind, so a recycled holder uses the
            // callback passed in this time.
            tripbooking_trip_type_selector.setListener(listener)

            // The selected option gets Small_Uma and the other gets Small_Ughina. For example,
            // isGoingAndReturnTrip true styles the end title Small_Uma and the start title
            // Small_Ughina. Both titles are set in each branch, so a recycled view keeps no
            // earlier styling.
            if (item.isGoingAndReturnTrip) {
                tripbooking_trip_type_selector.setTitleEndStyle(R.style.Small_Uma)
                tripbooking_trip_type_selector.setTitleStartStyle(R.style.Small_Ughina)
            } else {
                tripbooking_trip_type_selector.setTitleStartStyle(R.style.Small_Uma)
                tripbooking_trip_type_selector.setTitleEndStyle(R.style.Small_Ughina)
            }

        }

    }
}
