/*
 * Renders the section headlines of the trip detail list. The delegate claims HeadLine items,
 * inflates the headline layout and hands each item to HeadLineViewHolder.bind, which sets the
 * title, text style and background on the headline view according to the item's HeadLineType.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.tripdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoHeadlineLayoutTwoDsBinding
import co.fendetor.android.tripo.models.sealedclassadapter.HeadLineType
import co.fendetor.android.tripo.models.sealedclassadapter.TrainTripDetailSelectionItem

import com.quaderio.android.designsystem.utils.getColorFromAttr
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import java.util.Locale

class TripDetailSelectionHeadLineDelegate : AdapterDelegate<List<TrainTripDetailSelectionItem>>() {
    override fun isForViewType(items: List<TrainTripDetailSelectionItem>, position: Int): Boolean {
        return items[position].let { item ->
            item is TrainTripDetailSelectionItem.HeadLine
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = LayoutInflater.from(parent.context).inflate(
            R.layout.tripo_headline_layout_two_ds,
            parent,
            false
        )
        // The value named context is the inflated headline view, which becomes the holder's
        // itemView.
        return HeadLineViewHolder(context)
    }

    override fun onBindViewHolder(
        items: List<TrainTripDetailSelectionItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast is valid only because isForViewType admitted this position; payloads are not
        // used.
        val item = items[position]
        (holder as HeadLineViewHolder).bind(item as TrainTripDetailSelectionItem.HeadLine)
    }

    class HeadLineViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        val binding = TripoHeadlineLayoutTwoDsBinding.bind(containerView)
        fun bind(item: TrainTripDetailSelectionItem.HeadLine) {
            with(containerView) {
                binding.headlineLayoutDs.apply {
                    // WhiteBack and GreyBack differ only in their label and background attribute.
                    // Any other type leaves the view as it was, so a recycled holder keeps the
                    // text and colour of its previous item.
                    when (item.type) {
                        is HeadLineType.WhiteBack -> {
                            // The label is uppercased with the device's default locale, so the
                            // casing follows that locale's rules, for example the dotted and
                            // dotless i in Turkish.
                            this.setTitle(
                                context.getString(R.string.tripo_service_label).uppercase(Locale.getDefault())
                            )
                            this.setTitleStyle(co.fendetor.android.tripo.R.style.SmallHeadline_Uma)
                            this.setBackgroundColor(
                                context.getColorFromAttr(
                                    co.fendetor.android.tripo.R.attr.dsColorUlisse
                                )
                            )
                        }
                        is HeadLineType.GreyBack -> {
                            this.setTitle(
                                context.getString(R.string.tripo_train_offer_label).uppercase(Locale.getDefault())
                            )
                            this.setTitleStyle(co.fendetor.android.tripo.R.style.SmallHeadline_Uma)
                            this.setBackgroundColor(
                                context.getColorFromAttr(
                                    co.fendetor.android.tripo.R.attr.dsColorUkko
                                )
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
