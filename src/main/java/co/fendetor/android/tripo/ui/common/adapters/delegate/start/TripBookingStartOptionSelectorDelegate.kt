/*
 * Renders the option selector rows of the start list and turns taps on them into actions for the
 * caller. The delegate keeps a callback given at construction and passes it to the holder on every
 * bind, and the holder wires it into the row's click listener. Which icon, texts and action are
 * set depends on the TripBookingOption subtype on the item. For a passenger option, the title is
 * built from the passenger count and provider, and a tap sends OptionSelectedAction with that
 * option.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.start

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoOptionSelectorItemBinding
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingOption
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingStart
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingStartAction
import co.fendetor.android.tripo.util.getPassengerTitleText

import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Receives every action raised from these rows; it is handed to holders through bind rather than
 * stored on them.
 */
class TripBookingStartOptionSelectorDelegate(
    private val tripBookingStartAction: (TripBookingStartAction) -> Unit
) : AdapterDelegate<List<TripBookingStart>>() {

    override fun isForViewType(items: List<TripBookingStart>, position: Int): Boolean {
        return items[position] is TripBookingStart.OptionSelector
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return OptionSelectorViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.tripo_option_selector_item, parent, false)
        )
    }

    override fun onBindViewHolder(
        items: List<TripBookingStart>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // This cast holds because isForViewType accepted this position only for OptionSelector.
        val item = items[position] as TripBookingStart.OptionSelector
        (holder as OptionSelectorViewHolder).bind(
            item,
            tripBookingStartAction
        )
    }

    class OptionSelectorViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        val binding = TripoOptionSelectorItemBinding.bind(containerView)

        fun bind(
            item: TripBookingStart.OptionSelector,
            tripBookingStartAction: (TripBookingStartAction) -> Unit
        ) {
            binding.tripbookingOptionSelector.apply {
                // Passenger is matched by type because it carries pax and provider, which are read
                // below; the other options are matched by equality.
                when (item.optionType) {
                    TripBookingOption.Cabins -> {
                        TODO()
                    }
                    is TripBookingOption.Passenger -> {
                        // The tint is resolved from the theme attribute, so the icon color follows
                        // whichever theme the row's context uses.
                        setIconImage(
                            R.drawable.ic_passenger,
                            containerView.context.getColorIdFromAttr(
                                R.attr.dsColorUma
                            )
                        )
                        // The title is produced by getPassengerTitleText from this option's pax
                        // and provider.
                        setTitleOne(getPassengerTitleText(
                            containerView.context,
                            item.optionType.pax,
                            item.optionType.provider
                        ))
                        setsubTitleOne(containerView.context.getString(R.string.tripo_pax_label))
                        setTitlesStyle(R.style.Body_Bold_Uma)
                        setSubTitleStyle(R.style.Small_Uto)
                        // The listener is set again on every bind and captures this item's
                        // optionType, so a recycled row reports the option it currently shows, not
                        // the one from an earlier bind.
                        setSafeOnClickListener {
                            tripBookingStartAction(
                                TripBookingStartAction.OptionSelectedAction(
                                    item.optionType
                                )
                            )
                        }
                    }
                    TripBookingOption.VehicleDimension -> {
                        TODO()
                    }
                    TripBookingOption.Vehicles -> {
                        TODO()
                    }
                    else -> {}
                }

            }
        }
    }
}
