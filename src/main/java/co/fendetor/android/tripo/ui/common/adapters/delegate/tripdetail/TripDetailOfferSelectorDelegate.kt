/*
 * Renders one offer-selector row of a trip detail list: a radio button named after the offer, an
 * info icon that opens a dialog with the offer description, and the total price. The radio button
 * is checked when `itemSelected` already holds the same offer for the same service and group. Each
 * click is wrapped in an `OfferAction` carrying the offer and its bound position. The action goes
 * through `OfferListener` to the callback passed to the constructor. The delegate never edits
 * `itemSelected` itself, so the shown selection follows whatever the owner puts in that list
 * before the row is bound again.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.tripdetail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.TripOfferWithId
import co.fendetor.android.tripo.models.sealedclassadapter.TrainTripDetailSelectionItem
import co.fendetor.android.tripo.models.sealedclassadapter.TripDetailSelectionAction
import co.fendetor.android.tripo.util.formatTextWithEuro
import co.fendetor.android.tripo.util.fromCentToEuro
import co.fendetor.android.tripo.util.dialog.DialogAction
import co.fendetor.android.tripo.util.dialog.showInfoDialog
import co.fendetor.android.tripo.util.dialog.ShowDialogListener

import com.quaderio.android.model.v3.Offer
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * `itemSelected` is kept by reference and read on every bind, so changes the owner makes to it
 * show only once the row is rebound.
 */
class TripDetailOfferSelectorDelegate(
    private val itemSelected: List<TripOfferWithId>,
    private val onItemClicked: (TripDetailSelectionAction) -> Unit
) : AdapterDelegate<List<TrainTripDetailSelectionItem>>() {

    interface OfferListener {
        fun onOfferClicked(item: TripDetailSelectionAction)
    }

    /**
     * Wraps the constructor lambda in an `OfferListener`, so each holder receives one listener
     * object instead of the raw function.
     */
    val listener: OfferListener = object : OfferListener {
        override fun onOfferClicked(item: TripDetailSelectionAction) {
            onItemClicked(item)
        }
    }

    /**
     * Claims only `OfferSelector` rows, which is what lets `onBindViewHolder` cast the item
     * without a check.
     */
    override fun isForViewType(items: List<TrainTripDetailSelectionItem>, position: Int) =
        items[position] is TrainTripDetailSelectionItem.OfferSelector

    override fun onCreateViewHolder(parent: ViewGroup) = OfferViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.tripo_train_offer_detail_item,
            parent,
            false
        )
    )

    override fun onBindViewHolder(
        items: List<TrainTripDetailSelectionItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // `payloads` is ignored, so every bind redraws the whole row.
        val item = items[position] as TrainTripDetailSelectionItem.OfferSelector
        (holder as OfferViewHolder).bind(item, itemSelected, listener, position)
    }

    class OfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ShowDialogListener {


        fun bind(
            item: TrainTripDetailSelectionItem.OfferSelector,
            itemsSelected: List<TripOfferWithId>,
            listener: OfferListener,
            position: Int
        ) {
            val radioButton = itemView.findViewById<RadioButton>(R.id.offer_radio_button)
            val infoIcon = itemView.findViewById<ImageView>(R.id.offer_info_icon)
            val offerPrice = itemView.findViewById<TextView>(R.id.offer_price)
            // Selected when the same offer of the same service and group is already chosen
            val isSelected =
                itemsSelected.filter { it.tripOffer.offer.id == item.offer.tripOffer.offer.id && (it.tripOffer.service?.id == item.offer.tripOffer.service?.id && it.groupId.equals(item.offer.groupId, true)) }
            // Checked when at least one entry matches, so duplicates in `itemsSelected` change
            // nothing. Service ids are compared null-safely, so two offers with no service count
            // as the same service. The group id is compared ignoring case, so "A1" matches "a1".
            radioButton.isChecked = isSelected.isNotEmpty()
            // Clicking does not update `itemsSelected`. Once the owner has changed the list, the
            // checked state is recomputed from it on the next bind.
            radioButton.setOnClickListener {
                listener.onOfferClicked(
                    TripDetailSelectionAction.OfferAction(
                        item.offer,
                        position
                    )
                )
            }
            radioButton.text = item.offer.tripOffer.offer.name
            // The icon shows only for a non-null, non-empty description. Otherwise it is set to
            // `GONE`, so an icon left visible by a recycled row cannot be clicked.
            if (item.offer.tripOffer.offer.description?.isNotEmpty() == true) {
                infoIcon.visibility = View.VISIBLE
                infoIcon.setOnClickListener {
                    showInfoDialog(item.offer.tripOffer.offer, itemView.context, item.urlToshow)
                }
            } else infoIcon.visibility = View.GONE

            // `totalAmount` is in cents and is converted by `fromCentToEuro` first. The result
            // fills the `tripo_price_number` string, which `formatTextWithEuro` then
            // post-processes.
            offerPrice.text =
                itemView.context.getString(
                    R.string.tripo_price_number,
                    item.offer.tripOffer.totalAmount.fromCentToEuro(itemView.context)
                ).formatTextWithEuro()

        }


        /**
         * Does nothing when the description is null. The holder registers itself as the dialog
         * listener, so a dismissal comes back to `onDialogDismissWithAction` carrying the
         * `MoreInfo` action and its possibly null URL.
         */
        private fun showInfoDialog(offer: Offer, context: Context, urltoshow: String?) {
            if (offer.description != null) {
                context.showInfoDialog(
                    title = offer.name.uppercase(),
                    message = offer.description ?: "",
                    listener = this,
                    positiveDialogAction = DialogAction.MoreInfo(urltoshow)
                )
            }
        }

        /**
         * Only a `MoreInfo` action with a non-null URL leads anywhere. That URL is opened with an
         * `ACTION_VIEW` intent started from the row's context, and every other action is ignored.
         */
        override fun onDialogDismissWithAction(action: DialogAction) {
            if (action is DialogAction.MoreInfo) {
                val url = action.url
                if (url != null) {
                    Intent().apply {
                        this.action = Intent.ACTION_VIEW
                        data = Uri.parse(url)
                    }.also {
                        itemView.context.startActivity(it)
                    }
                }
            }
        }
    }
}
