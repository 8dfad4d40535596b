/*
 * Renders the recap header of the train trip detail list. For a TrainRecap item, bind derives the
 * date and time text, the route and the voyage details from the item's trip group, packs them into
 * a TripRecap and pushes them into the card overview header. The first trip supplies the departure
 * time and place and the last trip the arrival, so a multi-leg group shows end to end.
 * onViewRecycled pairs with bind by clearing the vector info before the holder is reused.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.tripdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoVoyageDescriptionDsBinding
import co.fendetor.android.tripo.models.TripRecap
import co.fendetor.android.tripo.models.sealedclassadapter.TrainTripDetailSelectionItem
import co.fendetor.android.tripo.util.DateUtils
import co.fendetor.android.tripo.util.composeRouteTrip
import co.fendetor.android.tripo.util.formatDateForVoyageSelection
import co.fendetor.android.tripo.util.getVoyageDetails
import co.fendetor.android.tripo.util.toDate

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TripDetailSelectionHeaderDelegate : AdapterDelegate<List<TrainTripDetailSelectionItem>>() {
    override fun isForViewType(items: List<TrainTripDetailSelectionItem>, position: Int): Boolean {
        return items[position].let { item ->
            item is TrainTripDetailSelectionItem.TrainRecap
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = LayoutInflater.from(parent.context).inflate(
            R.layout.tripo_voyage_description_ds,
            parent,
            false
        )
        return HeaderViewHolder(context)
    }

    override fun onBindViewHolder(
        items: List<TrainTripDetailSelectionItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position]
        (holder as HeaderViewHolder).bind(item as TrainTripDetailSelectionItem.TrainRecap)
    }

    /**
     * Every holder this delegate creates is a HeaderViewHolder, so the cast holds; resetting here
     * keeps one item's vector info from appearing on the next.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as HeaderViewHolder).resetView()
    }

    class HeaderViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        val binding = TripoVoyageDescriptionDsBinding.bind(containerView)
        fun bind(item: TrainTripDetailSelectionItem.TrainRecap) {
            with(containerView) {
                // trips must be non-empty, since first() and last() supply the departure and the
                // arrival; with a single trip both refer to the same leg.
                val listTrip = item.tripGroup.trips
                // The date text and the departure both come from the first trip's departureTime,
                // and the arrival from the last trip's arrivalTime.
                val voyageTimings = DateUtils.getRouteDateAndTime(
                    dateFormatted = formatDateForVoyageSelection(
                        context,
                        listTrip.first().departureTime.toDate()
                    ),
                    departureDate = listTrip.first().departureTime.toDate(),
                    arrivalDate = listTrip.last().arrivalTime.toDate()
                )
                // The route joins the first departure's short name with the last arrival's short
                // name.
                val tripRoute = listTrip.first().departureLocation.shortName.composeRouteTrip(
                    listTrip.last().arrivalLocation.shortName
                )

                val trainTripHeader = TripRecap(
                    voyageContainer = item.tripGroup.getVoyageDetails(containerView.context),
                    tripRoute = tripRoute,
                    travelTime = voyageTimings
                )

                // change is null when moreChanges is null, and the style switches to Body_Bold_Uma
                // only when a change count is present, otherwise Body_Uto.
                binding.cardOverviewHeader.setVectorInfo(
                    logoOneId = trainTripHeader.voyageContainer.logoOne,
                    vectorOneName = trainTripHeader.voyageContainer.vectorOne,
                    vectorTwoName = trainTripHeader.voyageContainer.vectorTwo,
                    logoTwoId = trainTripHeader.voyageContainer.logoTwo,
                    change = trainTripHeader.voyageContainer.moreChanges?.toString(),
                    style = if (trainTripHeader.voyageContainer.moreChanges != null) R.style.Body_Bold_Uma else R.style.Body_Uto
                )
                binding.cardOverviewHeader.addTitle(trainTripHeader.tripRoute)
                binding.cardOverviewHeader.addSubtitle(trainTripHeader.travelTime)
            }
        }

        /**
         * This is called from onViewRecycled and undoes the vector info set in bind.
         */
        fun resetView() {
            binding.cardOverviewHeader.resetVectorInfo()
        }
    }
}
