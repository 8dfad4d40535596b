/*
 * Renders one passenger row of the ticket recap: name, passenger type, an optional loyalty card
 * and optional loyalty points. bind turns a PaxContainerItem into a PaxContainer of display
 * strings, falling back to placeholder text when the passenger is null. It then pushes those
 * strings into the listItemDoubleTwo view. onViewRecycled clears that view, because bind only sets
 * the optional subtitles when values exist.
 */
package co.fendetor.android.tripo.ui.trenitalia.adapters.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoTrenitaliaListItemDoubleTwoDelegateLayoutBinding
import co.fendetor.android.tripo.models.sealedclassadapter.PaxContainer
import co.fendetor.android.tripo.models.sealedclassadapter.TrenitaliaTicketDetailItem
import co.fendetor.android.tripo.util.isNotNull
import co.fendetor.android.tripo.util.resolveLabelStringsByProvider

import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import java.math.BigDecimal

class TicketRecapListItemDoubleTwoViewDelegate : AdapterDelegate<List<TrenitaliaTicketDetailItem>>() {
    override fun isForViewType(items: List<TrenitaliaTicketDetailItem>, position: Int): Boolean =
        items[position] is TrenitaliaTicketDetailItem.PaxContainerItem


    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.tripo_trenitalia_list_item_double_two_delegate_layout,
            parent, false
        )

        return PaxContainerItemViewHolder(view)
    }

    /**
     * Resetting before reuse stops a holder from showing a previous passenger's loyalty card or
     * points when the next passenger has none, since bind never clears those subtitles itself.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as PaxContainerItemViewHolder).resetView()
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(
        items: List<TrenitaliaTicketDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as TrenitaliaTicketDetailItem.PaxContainerItem
        (holder as PaxContainerItemViewHolder).bind(item)
    }


    class PaxContainerItemViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        /**
         * The view binding is created once per holder and reused across every bind.
         */
        val binding = TripoTrenitaliaListItemDoubleTwoDelegateLayoutBinding.bind(containerView)

        fun bind(item: TrenitaliaTicketDetailItem.PaxContainerItem) = with(containerView) {

            binding.run {
                // A null pax produces a placeholder row; otherwise fields are built from the
                // passenger and the booking detail.
                val paxContainer = item.pax.let { tripoPassenger ->
                    if (tripoPassenger != null) {
                        val loyalPoint = item.detail.bookingLoyaltyPoints
                        // Missing names fall back separately. A passenger with no first or last
                        // name at paxIndex 2 shows the passenger label string followed by 3, since
                        // the index is shifted to count from one.
                        val firstName = tripoPassenger.firstName ?: context.getString(R.string.tripo_passenger_label)
                        val lastName = tripoPassenger.lastName ?: (item.paxIndex + 1)
                        val paxName = "$firstName $lastName"

                        val paxTypeTxt =
                            tripoPassenger.passengerType.resolveLabelStringsByProvider(item.provider, context, 1)

                        // Takes the first card whose number is present and non-empty and formats
                        // it with the loyalty card label. If no card qualifies, the value is null.
                        val loyaltyCardTxt =
                            tripoPassenger.loyaltyCards.firstOrNull { it.number.isNotNull() && !it.number.isNullOrEmpty() }?.number?.let { number ->
                                context.getString(
                                    R.string.tripo_trenitalia_loyalty_card_label, number
                                )
                            }
                        // Loyalty points are hidden when null or numerically zero. compareTo
                        // treats 0.00 as equal to ZERO regardless of scale, while a value such as
                        // 12.50 is shown as "12.50".
                        PaxContainer(
                            iconId = R.drawable.ic_passenger,
                            paxName = paxName,
                            paxType = paxTypeTxt,
                            loyaltyCard = loyaltyCardTxt,
                            loyaltyPoint = if (loyalPoint == null || loyalPoint.compareTo(BigDecimal.ZERO) == 0) null else loyalPoint.toString()
                        )
                    } else {
                        // The placeholder name joins two copies of the default no-value string
                        // with a space.
                        val unknownPaxName = context.getString(R.string.tripo_default_no_value)
                        val unknownLoyaltyCard = context.getString(R.string.tripo_default_no_value)

                        PaxContainer(
                            iconId = R.drawable.ic_passenger,
                            paxName = "$unknownPaxName $unknownLoyaltyCard",
                            paxType = context.getString(R.string.tripo_default_no_value),
                            loyaltyCard = null,
                            loyaltyPoint = null
                        )
                    }
                }

                // The icon tint is resolved from the dsColorUma theme attribute at bind time.
                listItemDoubleTwo.setIcon(paxContainer.iconId, context.getColorIdFromAttr(R.attr.dsColorUma))
                listItemDoubleTwo.setTwoLabelsStart(paxContainer.paxName, paxContainer.paxType)
                // The second subtitle is set only when a card number was found.
                paxContainer.loyaltyCard?.let {
                    listItemDoubleTwo.setSubtitleTwoStart(it)
                }

                // The third subtitle wraps the points in the recap format string and is set only
                // when points survived the zero check.
                if (paxContainer.loyaltyPoint != null) {
                    val txt = context.getString(R.string.tripo_loyalty_points_for_recap, paxContainer.loyaltyPoint)
                    listItemDoubleTwo.setSubtitleThreeStart(txt)
                }
            }
        }

        /**
         * Called from onViewRecycled to clear the list item view before the holder is bound again.
         */
        fun resetView() = binding.listItemDoubleTwo.resetView()
    }

}
