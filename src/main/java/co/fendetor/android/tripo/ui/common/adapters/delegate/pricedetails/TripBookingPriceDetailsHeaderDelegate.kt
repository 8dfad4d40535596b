/*
 * Builds the total-price header of the price-details list, showing either a single total or a
 * discounted total next to the struck-through undiscounted one. The delegate claims PriceHeader
 * items, inflates the header layout and hands each item to PriceHeaderViewHolder.bind. Bind
 * chooses one of three layouts: no undiscounted price, an undiscounted price equal to the
 * discounted one, or a real discount. Each layout writes the old-amount visibility, the amount
 * background and the title, so a reused holder is reset by the current item.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.pricedetails

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingPriceDetailsItem
import co.fendetor.android.tripo.util.formatTextWithEuro
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TripBookingPriceDetailsHeaderDelegate : AdapterDelegate<List<TripBookingPriceDetailsItem>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PriceHeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.tripo_price_detail_header_item, parent, false)
        )
    }

    override fun isForViewType(items: List<TripBookingPriceDetailsItem>, position: Int): Boolean {
        return items[position] is TripBookingPriceDetailsItem.PriceHeader
    }

    override fun onBindViewHolder(
        items: List<TripBookingPriceDetailsItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as PriceHeaderViewHolder).bind(items[position] as TripBookingPriceDetailsItem.PriceHeader)
    }


    class PriceHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This is read once, when the holder is built and before any bind can swap in the accent
         * drawable, so later binds can put the layout's own background back.
         */
        private val defaultAmountBackground = itemView.findViewById<TextView>(R.id.price_details_total_number).background

        fun bind(item: TripBookingPriceDetailsItem.PriceHeader) {
            val priceDetailsAmount: TextView = itemView.findViewById(R.id.price_details_total_number)
            val priceDetailsAmountOld: TextView = itemView.findViewById(R.id.price_details_no_discount)
            val priceDetailsTotalTitle: TextView = itemView.findViewById(R.id.price_details_description)

            if (item.priceTextNoDiscount != null) {
                // The prices are compared as strings, ignoring case. For example, "50" against
                // "60" takes the discount branch, while "50" against "50" shows one plain total.
                if (item.priceWithDiscount.equals(item.priceTextNoDiscount, true)) {
                    priceDetailsAmountOld.visibility = View.GONE
                    priceDetailsAmount.background = defaultAmountBackground
                    priceDetailsTotalTitle.text = itemView.context.getString(R.string.tripo_total_price_title)
                    var label = item.priceTextNoDiscount.formatTextWithEuro()
                    // When loyaltyPoints is not equal to BigDecimal zero, the loyalty label is
                    // appended in parentheses to the amount here, whereas the branch without an
                    // undiscounted price appends it to the title.
                    if (item.loyaltyPoints != 0.toBigDecimal()) {
                        val labelWithPoints = label + " (" + itemView.context.getString(R.string.tripo_loyalty_points) + ")"
                        label = labelWithPoints
                    }
                    // This text is kept; the assignment at the end of bind does not run here.
                    priceDetailsAmount.text = label
                } else {
                    priceDetailsAmountOld.visibility = View.VISIBLE
                    // The current price goes in the main amount and the undiscounted price in the
                    // secondary view.
                    priceDetailsAmount.text = item.priceWithDiscount.formatTextWithEuro()

                    priceDetailsAmountOld.text = item.priceTextNoDiscount.formatTextWithEuro()
                    // The strike-through is added to the view's other paint flags.
                    priceDetailsAmountOld.paintFlags = priceDetailsAmountOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    // The accent background is set only in this branch; the other branches restore
                    // the layout's background.
                    priceDetailsAmount.background = ContextCompat.getDrawable(itemView.context, R.drawable.tripo_rectangle_rounded_accent)
                    priceDetailsTotalTitle.text = itemView.context.getString(R.string.tripo_trip_total_price_label)
                }

            } else {
                priceDetailsAmountOld.visibility = View.GONE
                priceDetailsAmount.background = defaultAmountBackground
                var priceTitle = itemView.context.getString(R.string.tripo_total_price_title)
                // This is the same loyalty check as above, but here the suffix goes on the title,
                // because the amount is written after this block.
                if (item.loyaltyPoints != 0.toBigDecimal()) {
                    val priceTitleWithPoints = priceTitle + " (" + itemView.context.getString(R.string.tripo_loyalty_points) + ")"
                    priceTitle = priceTitleWithPoints
                }
                priceDetailsTotalTitle.text = priceTitle
            }
            // Runs only without an undiscounted price; the other branches set the amount themselves.
            if (item.priceTextNoDiscount == null) priceDetailsAmount.text = item.priceWithDiscount.formatTextWithEuro()
        }
    }
}
