/*
 * Renders the seat-selection row of the train trip detail list. The adapter delegate claims
 * SeatSelector items, inflates the seat selection layout and passes each item, with the click
 * callback, to OfferViewHolder.bind. bind reads only the item's seatSelectorContainer, and whether
 * a seat is selected decides the icon colour, the title text, the trailing icon and its colour.
 * Every tap on the row goes back to the caller as a SeatSelectionAction that wraps the whole item.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.tripdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoTrainSeatSelectionItemBinding
import co.fendetor.android.tripo.models.conf.TripoProvider
import co.fendetor.android.tripo.models.sealedclassadapter.TrainTripDetailSelectionItem
import co.fendetor.android.tripo.models.sealedclassadapter.TripDetailSelectionAction
import co.fendetor.android.tripo.util.exhaustive

import com.quaderio.android.designsystem.utils.Visibility
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * onItemClicked is shared by every holder this delegate binds, and it receives the full item, so
 * the caller decides what a tap on the row means.
 */
class TripDetailSeatSelectorDelegate(
    private val onItemClicked: (TripDetailSelectionAction) -> Unit
) : AdapterDelegate<List<TrainTripDetailSelectionItem>>() {
    override fun isForViewType(items: List<TrainTripDetailSelectionItem>, position: Int): Boolean {
        return items[position] is TrainTripDetailSelectionItem.SeatSelector
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The value named context is the inflated row view, not an Android Context; attachToRoot
        // is false because RecyclerView attaches the view itself.
        val context = LayoutInflater.from(parent.context).inflate(
            R.layout.tripo_train_seat_selection_item,
            parent,
            false
        )
        return OfferViewHolder(context)
    }

    override fun onBindViewHolder(
        items: List<TrainTripDetailSelectionItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Both casts hold because the adapter only routes positions here after isForViewType
        // accepted them; payloads are ignored, so every bind redraws the whole row.
        val item = items[position]
        (holder as OfferViewHolder).bind(
            item as TrainTripDetailSelectionItem.SeatSelector,
            onItemClicked
        )
    }

    class OfferViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        val binding = TripoTrainSeatSelectionItemBinding.bind(containerView)
        fun bind(
            item: TrainTripDetailSelectionItem.SeatSelector,
            onItemClicked: (TripDetailSelectionAction) -> Unit
        ) {
            // Despite its name this holds a colour id, not a drawable: dsColorPrimary when a seat
            // is chosen and dsColorUghina otherwise.
            val icon = with(containerView) {
                if (item.seatSelectorContainer.isSeatSelected) {
                    context.getColorIdFromAttr(co.fendetor.android.tripo.R.attr.dsColorPrimary)
                } else {
                    context.getColorIdFromAttr(co.fendetor.android.tripo.R.attr.dsColorUghina)
                }
            }
            val title = with(containerView)
            {
                // Unselected rows always show the question prompt; selected rows build their text
                // per provider, and an Unknown or null provider yields an empty title.
                if (item.seatSelectorContainer.isSeatSelected)
                {
                    when(item.seatSelectorContainer.tripoProvider){
                        TripoProvider.Italo, TripoProvider.Itabus, TripoProvider.Terravision -> {
                            // Above two passengers only the count is shown, so 3 passengers fill
                            // the selected label with "3"; with one or two passengers the seat
                            // numbers are listed instead.
                            if (item.seatSelectorContainer.totalPaxAmount > 2) {
                                context.getString(
                                    R.string.tripo_seat_selected_label,
                                    item.seatSelectorContainer.totalPaxAmount.toString()
                                )
                            } else {
                                var seatRepresentator = ""
                                // Joins seat numbers with ", " and no trailing separator, finding
                                // the end by equality with the last element: seats 12 and 13 give
                                // "12, 13".
                                item.seatSelectorContainer.selectedSeatsList.forEach {
                                    seatRepresentator = if (it == item.seatSelectorContainer.selectedSeatsList.last())
                                        seatRepresentator + it.seatNumber
                                    else
                                        seatRepresentator + it.seatNumber + ", "
                                }
                                context.getString(
                                    R.string.tripo_seat_selection_detail_no_coach,
                                    seatRepresentator
                                )
                            }
                        }
                        TripoProvider.Trenitalia -> {
                            if (item.seatSelectorContainer.totalPaxAmount > 2) {
                                context.getString(
                                    R.string.tripo_seat_selected_label,
                                    item.seatSelectorContainer.totalPaxAmount.toString()
                                )
                            } else {
                                // Only the first seat's wagon is shown, so the text assumes every
                                // listed seat shares one wagon; first() needs a non-empty
                                // selectedSeatsList whenever a seat is marked selected.
                                val wagon = item.seatSelectorContainer.selectedSeatsList.first().wagon
                                var seatRepresentator = ""
                                item.seatSelectorContainer.selectedSeatsList.forEach {
                                    seatRepresentator += if (it == item.seatSelectorContainer.selectedSeatsList.last())
                                        it.seatNumber
                                    else
                                        it.seatNumber + ", "
                                }
                                // Unlike the Italo, Itabus and Terravision branch, this format
                                // carries the wagon as well as the seat list.
                                context.getString(R.string.tripo_seat_selection_detail, wagon, seatRepresentator)
                            }

                        }
                        TripoProvider.Unknown,null -> ""
                    }.exhaustive

                }
                else
                {
                    context.getString(R.string.tripo_seat_selection_question)
                }
            }
            binding.seatSelectionItem.setImage(
                idImage = R.drawable.ic_seat,
                colorId = icon,
                useColorFilter = false
            )
            binding.seatSelectionItem.setIconLabelDim(
                value = containerView.context.resources.getDimension(
                    R.dimen.tpay_icon_dim_big
                )
            )
            binding.seatSelectionItem.setTitle(title = title)
            binding.seatSelectionItem.setTitleEllipsize(set = true)
            // Selected rows get a delete icon in the error colour and unselected rows the
            // indicator in the neutral colour, so the trailing icon mirrors the selection state.
            binding.seatSelectionItem.setImageTwo(
                if (item.seatSelectorContainer.isSeatSelected) R.drawable.ic_delete else R.drawable.ds_ic_indicator,
                with(containerView) {
                    if (item.seatSelectorContainer.isSeatSelected)
                        context.getColorIdFromAttr(co.fendetor.android.tripo.R.attr.dsColorError
                        )
                    else {
                        context.getColorIdFromAttr(
                            co.fendetor.android.tripo.R.attr.dsColorUghina
                        )
                    }
                },
                false
            )
            binding.seatSelectionItem.setTitleStyle(style = co.fendetor.android.tripo.R.style.Title_Uma)
            // The price slot is set on both branches because holders are reused: a null price
            // hides it, so a price left from an earlier item never shows.
            if (item.seatSelectorContainer.price != null) {
                binding.seatSelectionItem.hideTitleEnd(type = Visibility.VISIBLE)
                binding.seatSelectionItem.setTitleTwo(title = item.seatSelectorContainer.price)
                binding.seatSelectionItem.setTitleTwoStyle(style = co.fendetor.android.tripo.R.style.Title_Bold_Uma)
            } else {
                binding.seatSelectionItem.hideTitleEnd(Visibility.GONE)
            }
            // The listener is replaced on each bind so that it captures the current item rather
            // than the one first bound to this holder.
            binding.seatSelectionItem.setOnClickListener {
                onItemClicked.invoke(TripDetailSelectionAction.SeatSelectionAction(item))
            }
        }
    }
}
