/*
 * Shows one booked ticket as a tappable list row inside the trip booking start list. The adapter
 * picks this delegate for BookedTripSelector items and inflates the row layout. The view holder
 * then fills the row from the ticket: the first trip's departure time gives the day and month
 * badge, and the trip groups give the route title and the details subtitle. Tapping the row sends
 * a BookedTripSelectedAction carrying the same ticket back through the callback passed to the
 * constructor.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.start

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoBookedTripSelectorBinding
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingStart
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingStartAction
import co.fendetor.android.tripo.util.getDay
import co.fendetor.android.tripo.util.getMonth
import co.fendetor.android.tripo.util.getRouteInfoForTicket
import co.fendetor.android.tripo.util.getTicketsDetails
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import java.util.Locale

/**
 * Adapter delegate per la selezione di un viaggio prenotato
 */
class TripBookingStartBookedTripSelectorDelegate(
    private val tripBookingStartAction: (action: TripBookingStartAction) -> Unit
) : AdapterDelegate<List<TripBookingStart>>() {

    /**
     * Claims a position only when its item is a BookedTripSelector; the casts in onBindViewHolder
     * depend on this match.
     */
    override fun isForViewType(items: List<TripBookingStart>, position: Int) =
        items[position] is TripBookingStart.BookedTripSelector

    override fun onCreateViewHolder(parent: ViewGroup) =
        BookedTripSelectorViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.tripo_booked_trip_selector,
                parent,
                false
            )
        )

    override fun onBindViewHolder(
        items: List<TripBookingStart>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        // Both casts throw ClassCastException if this delegate is handed a holder or an item it
        // did not claim through isForViewType.
        items[position].let {
            (holder as BookedTripSelectorViewHolder).bind(
                it as TripBookingStart.BookedTripSelector,
                tripBookingStartAction
            )
        }
    }

    class BookedTripSelectorViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        val binding = TripoBookedTripSelectorBinding.bind(containerView)

        fun bind(
            item: TripBookingStart.BookedTripSelector,
            tripBookingStartAction: (TripBookingStartAction) -> Unit
        ) {
            binding.tripbookingBookedTripSelector.apply {
                // Set on every bind because holders are recycled: the lambda captures the item
                // bound now, so a reused row reports its current ticket.
                setSafeOnClickListener {
                    tripBookingStartAction(
                        TripBookingStartAction.BookedTripSelectedAction(
                            item.ticket
                        )
                    )
                }

                // Both the day and the month read the first trip of the first trip group; an empty
                // tripGroups or trips list makes first() throw NoSuchElementException.
                setTextOne(
                    (item.ticket.tripOption.tripGroups.first().trips.first().departureTime).getDay(),
                    R.style.Title_Bold_Uma
                )
                // The month text is upper-cased with the device default locale.
                setTextTwo(
                    (item.ticket.tripOption.tripGroups.first().trips.first().departureTime).getMonth(
                        containerView.context
                    ).uppercase(Locale.getDefault()),
                    R.style.Micro_Uma
                )

                val tripGroups = item.ticket.tripOption.tripGroups
                setTitleOne(
                    tripGroups.getRouteInfoForTicket(
                        containerView.context
                    )
                )
                setStyleTitleOne(R.style.Body_Uma)

                setSubTitleOne(tripGroups.getTicketsDetails(containerView.context))
                setStyleSubtitleOne(R.style.Small_Uma)

                setIconEnd(
                    R.drawable.ds_ic_indicator,
                    this.context.getColorIdFromAttr(R.attr.dsColorUghina)
                )
                setEllipsizeForSubtitle(true)
            }
        }
    }
}
