/*
 * Renders the total trip price row of a price-details list as one delegate that an
 * adapter-delegates manager can register. The manager asks isForViewType which delegate owns a
 * position. This one claims TripPrice items, inflates the total-price layout and binds the item
 * through TotalPriceViewHolder. Binding always shows the formatted price. Only when an
 * undiscounted price exists and differs from it does binding add a struck-through original next to
 * a highlighted current price.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.pricedetails

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoPriceDetailTotalPriceItemBinding
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingPriceDetailsItem
import com.quaderio.android.designsystem.utils.Visibility
import com.quaderio.android.designsystem.utils.getColorFromAttr
import com.quaderio.android.designsystem.utils.setVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TripBookingPriceDetailsTotalPriceDelegate : AdapterDelegate<List<TripBookingPriceDetailsItem>>() {

	override fun isForViewType(
		items: List<TripBookingPriceDetailsItem>,
		position: Int
	) =
			items[position] is TripBookingPriceDetailsItem.TripPrice

	override fun onCreateViewHolder(
		parent: ViewGroup
	) = TotalPriceViewHolder(
			LayoutInflater.from(parent.context)
					.inflate(R.layout.tripo_price_detail_total_price_item, parent, false)
	)

	override fun onBindViewHolder(
		items: List<TripBookingPriceDetailsItem>,
		position: Int,
		holder: RecyclerView.ViewHolder,
		payloads: MutableList<Any>
	) {
		// The cast holds because the manager routes to this delegate only the positions for which
		// isForViewType returned true.
		val price = items[position] as TripBookingPriceDetailsItem.TripPrice
		(holder as TotalPriceViewHolder).bind(price)
	}

	class TotalPriceViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
		/**
		 * The binding is created once per holder, so a recycled holder reuses the same view
		 * references.
		 */
		val binding = TripoPriceDetailTotalPriceItemBinding.bind(containerView)

		fun bind(item: TripBookingPriceDetailsItem.TripPrice) {
			// Every branch sets the text, the old-price visibility and both price colors, because
			// a recycled holder keeps whatever the previous item left on it; for example, a row
			// that last showed a discount must hide the old price again.
			if (item.tripPriceNoDiscount != null) {
				// A discount is shown only when the two prices differ; equal values get the same
				// plain styling as a missing undiscounted price.
				if (item.tripPriceNoDiscount != item.tripPrice) {
					binding.voyagePrice.text = containerView.context.resources.getString(R.string.tripo_total_going_voyage, item.tripPrice)
					binding.voyagePriceNoDiscount.text = item.tripPriceNoDiscount
					binding.voyagePriceNoDiscount.setVisible(Visibility.VISIBLE)
					// Assigning the flag replaces the view's paint flags with strike-through alone
					// rather than adding it to the existing flags.
					binding.voyagePriceNoDiscount.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
					binding.voyagePriceNoDiscount.visibility = View.VISIBLE
					binding.voyagePrice.setBackgroundColor(containerView.context.getColorFromAttr(R.attr.dsColorUma))
					binding.voyagePrice.setTextColor(containerView.context.getColorFromAttr(R.attr.dsColorUlisse))
				} else {
					binding.voyagePrice.text = containerView.context.resources.getString(R.string.tripo_total_going_voyage, item.tripPrice)
					binding.voyagePriceNoDiscount.setVisible(Visibility.GONE)
					binding.voyagePrice.setBackgroundColor(containerView.context.getColorFromAttr(R.attr.dsColorTransparent))
					binding.voyagePrice.setTextColor(containerView.context.getColorFromAttr(R.attr.dsColorUma))
				}
			} else {
				binding.voyagePrice.text = containerView.context.resources.getString(R.string.tripo_total_going_voyage, item.tripPrice)
				binding.voyagePriceNoDiscount.setVisible(Visibility.GONE)
				binding.voyagePrice.setBackgroundColor(containerView.context.getColorFromAttr(R.attr.dsColorTransparent))
				binding.voyagePrice.setTextColor(containerView.context.getColorFromAttr(R.attr.dsColorUma))
			}
		}
	}

}
