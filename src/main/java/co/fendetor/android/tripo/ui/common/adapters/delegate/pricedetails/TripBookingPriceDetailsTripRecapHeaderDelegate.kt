/*
 * Renders the trip recap card at the top of a price-details list. The delegate claims
 * CardOverviewItem positions, inflates the card overview layout and hands the item's
 * voyageContainer to CardOverviewItemViewHolder. That holder fills the card's vector info, title,
 * subtitle and an optional passenger count. When the list recycles a holder, onViewRecycled clears
 * the vector info before the holder is bound again.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.pricedetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoCardOverviewDelegateLayoutBinding
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingPriceDetailsItem
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TripBookingPriceDetailsTripRecapHeaderDelegate : AdapterDelegate<List<TripBookingPriceDetailsItem>>() {

	override fun isForViewType(items: List<TripBookingPriceDetailsItem>, position: Int): Boolean {
		return items[position] is TripBookingPriceDetailsItem.CardOverviewItem
	}

	override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
		return CardOverviewItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tripo_card_overview_delegate_layout, parent, false))
	}

	override fun onBindViewHolder(items: List<TripBookingPriceDetailsItem>,
	                              position: Int,
	                              holder: RecyclerView.ViewHolder,
	                              payloads: MutableList<Any>) {
		val item = items[position] as TripBookingPriceDetailsItem.CardOverviewItem
		(holder as CardOverviewItemViewHolder).bind(item)
	}

	/**
	 * RecyclerView calls this through the delegate manager before a holder is reused; only the
	 * vector info is cleared here.
	 */
	override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
		(holder as CardOverviewItemViewHolder).resetView()
	}

	class CardOverviewItemViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

		val binding = TripoCardOverviewDelegateLayoutBinding.bind(containerView)

		fun bind(item: TripBookingPriceDetailsItem.CardOverviewItem) {
			// A missing first logo is passed as -1. When moreChanges is present, its toInt() value
			// is passed as text and the label style switches from Body_Uto to Body_Bold_Uma; when
			// it is null, no text is passed.
			binding.cardOverview.setVectorInfo(
					item.voyageContainer.logoOne ?: -1,
					item.voyageContainer.vectorOne,
					item.voyageContainer.vectorTwo,
					item.voyageContainer.logoTwo,
					item.voyageContainer.moreChanges?.toInt()?.toString(),
					if (item.voyageContainer.moreChanges == null) com.quaderio.android.designsystem.R.style.Body_Uto else com.quaderio.android.designsystem.R.style.Body_Bold_Uma
			)
			binding.cardOverview.addTitle(item.voyageContainer.places)
			binding.cardOverview.addSubtitle(item.voyageContainer.timeTravelInfo)
			// A paxNumber of -1 skips the passenger row, so no count or icon is added for that
			// item.
			if (item.voyageContainer.paxNumber != -1) {
				binding.cardOverview.addMoreInfo(
						item.voyageContainer.paxNumber.toString(),
						R.drawable.ic_passenger,
						0,
						containerView.context.getColorIdFromAttr(R.attr.dsColorBrand)
				)
			}
		}


		fun resetView() {
			binding.cardOverview.resetVectorInfo()
		}
	}
}
