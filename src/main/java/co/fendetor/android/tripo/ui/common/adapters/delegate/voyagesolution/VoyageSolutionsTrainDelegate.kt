/*
 * Renders train voyage solutions as CardBooking rows in a RecyclerView built from adapter
 * delegates, claiming only Voyage items. onCreateViewHolder inflates the train item layout into a
 * VoyageLineViewHolder. onBindViewHolder passes the item and the shared click callback to that
 * holder's bind, and onViewRecycled clears the card before reuse. bind fills the card with header,
 * prices, departure and arrival times, real-time delay, duration, stations and changes. Card taps
 * are wired to SelectVoyage or ShowDetail actions only when the voyage has a price.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.voyagesolution

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoTrainVoyageSolutionItemBinding
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingVoyageSolutionAction
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingVoyageSolutionSelectionItem
import co.fendetor.android.tripo.util.DateUtils
import co.fendetor.android.tripo.util.formatTextWithEuro
import co.fendetor.android.tripo.util.fromCentToEuro
import co.fendetor.android.tripo.util.getHourStringFromDate
import co.fendetor.android.tripo.util.getMinuteStringFromDate
import co.fendetor.android.tripo.util.toDate
import com.quaderio.android.designsystem.components.CardBooking
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * The delegate keeps one callback and passes it into every bind, so all cards report their actions
 * to the same handler.
 */
class VoyageSolutionsTrainDelegate(
    private val onCLick: (TripBookingVoyageSolutionAction) -> Unit
) :

    AdapterDelegate<List<TripBookingVoyageSolutionSelectionItem>>() {

    override fun isForViewType(
        items: List<TripBookingVoyageSolutionSelectionItem>,
        position: Int
    ): Boolean {
        // we assume that each delegate need to check only if the item can be managed:
        // i.e. if the instance class is Voyage

        return items[position] is TripBookingVoyageSolutionSelectionItem.Voyage
    }


    /**
     * attachToRoot is false because RecyclerView attaches item views itself; the holder builds its
     * view binding from the inflated view.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        VoyageLineViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.tripo_train_voyage_solution_item,
                parent,
                false
            )
        )

    override fun onBindViewHolder(
        items: List<TripBookingVoyageSolutionSelectionItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {

        // Both casts rely on isForViewType claiming only Voyage items and on the holder coming
        // from this delegate's onCreateViewHolder; any other pairing throws ClassCastException.
        val voyage = items[position] as TripBookingVoyageSolutionSelectionItem.Voyage
        (holder as VoyageLineViewHolder).bind(voyage, onCLick)

    }

    /**
     * Clearing the card here keeps info from the previous voyage out of the next bind of this
     * recycled holder.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as VoyageLineViewHolder).resetVectorInfo()

    }

    class VoyageLineViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        /**
         * Bound once per holder and reused across every later bind and reset.
         */
        val binding = TripoTrainVoyageSolutionItemBinding.bind(containerView)

        fun bind(
            item: TripBookingVoyageSolutionSelectionItem.Voyage,
            onClick: (TripBookingVoyageSolutionAction) -> Unit
        ) {

            binding.voyageLayout.addImagesAndTextForHeader(item.voyageCardContainer.header)
            // Only a non-null price gives the card a tap listener, the dsColorUlisse background
            // and formatted prices. Because of this test, price is used below without a null
            // check.
            if (item.voyageCardContainer.price != null) {
                binding.voyageLayout.apply {
                    setListener(object : CardBooking.CardBookingListener {
                        // A tap on the card selects the voyage by its trip option and provider
                        // ids.
                        override fun onVoyageClicked() {
                            onClick.invoke(
                                TripBookingVoyageSolutionAction.SelectVoyage(
                                    item.voyageCardContainer.tripOptionId,
                                    item.voyageCardContainer.providerId
                                )
                            )
                        }

                        override fun onChangeDetailsClicked() {
                            // With no numberOfChanges the change-details tap emits nothing.
                            if (item.voyageCardContainer.numberOfChanges != null) {
                                onClick.invoke(
                                    TripBookingVoyageSolutionAction.ShowDetail(
                                        item.voyageCardContainer.tripOptionId,
                                        item.voyageCardContainer.price,
                                        item.voyageCardContainer.providerId
                                    )
                                )

                            }
                        }

                    })

                    setBackground(
                        containerView.context.getColorIdFromAttr(
                            R.attr.dsColorUlisse
                        )
                    )

                    // Both branches turn cents into euro text. When offer selection is allowed,
                    // the amount is wrapped in the tripo_trip_price string. Otherwise the bare
                    // amount is shown with the tripo_total_price_label_2 subtitle. A missing
                    // priceNoDiscount is passed as null.
                    if (item.voyageCardContainer.offerSelectionAllowed) {

                        setPrices(
                            containerView.context.getString(
                                R.string.tripo_trip_price,
                                item.voyageCardContainer.price.fromCentToEuro(containerView.context).formatTextWithEuro()
                            ),
                            item.voyageCardContainer.priceNoDiscount?.let { it.fromCentToEuro(containerView.context).formatTextWithEuro() },
                            item.voyageCardContainer.isSaleOp
                        )

                    } else {
                        setPrices(
                            item.voyageCardContainer.price.fromCentToEuro(containerView.context)
                                .formatTextWithEuro(),
                            item.voyageCardContainer.priceNoDiscount?.let { it.fromCentToEuro(containerView.context).formatTextWithEuro() },
                            item.voyageCardContainer.isSaleOp
                        )
                        setPriceSubtitle(
                            containerView.context.getString(
                                R.string.tripo_total_price_label_2
                            )
                        )
                    }


                }

            } else {
                // Without a price the card gets dsColorUkko and null prices, and its listener is
                // cleared so taps emit nothing. Clearing it also drops a listener left by an
                // earlier bind of this recycled view.
                binding.voyageLayout.apply {
                    setBackground(
                        containerView.context.getColorIdFromAttr(
                            R.attr.dsColorUkko
                        )
                    )
                    setListener(null)

                    setPrices(null, null, item.voyageCardContainer.isSaleOp)
                }
            }

            // Null when the voyage has no real-time info, which leaves delayToShow null below.
            val delay = item.voyageCardContainer.realTimeInfo?.lastDelaySeconds
            // No delay info gives true; otherwise only a positive delay gives true, and zero or
            // negative seconds give false.
            val onTime = if (delay != null) {
                delay > 0
            } else {
                true
            }

            val delayToShow = delay?.let {

                // Integer division truncates toward zero. For example, 150 s gives "2" with
                // tripo_delay, 0 gives "0" with tripo_intime, and -90 gives "-1" with tripo_early.
                val delayValue = (it / 60).toString()
                when {
                    it > 0 -> containerView.context.getString(
                        R.string.tripo_delay,
                        delayValue
                    )
                    it == 0 -> containerView.context.getString(
                        R.string.tripo_intime,
                        delayValue
                    )
                    else -> containerView.context.getString(R.string.tripo_early, delayValue)
                }

            }


            // Hour and minute strings are taken separately from the parsed departure date and
            // inserted into the format string; arrival below is built the same way.
            val departureTime =
                containerView.context.getString(
                    R.string.tripo_departure_time,
                    containerView.context.getHourStringFromDate(
                        item.voyageCardContainer.timeAndPlaces.timeDeparture.toDate()
                    ),
                    containerView.context.getMinuteStringFromDate(
                        item.voyageCardContainer.timeAndPlaces.timeDeparture.toDate()
                    )
                )
            val arrivalTime =
                containerView.context.getString(
                    R.string.tripo_arrive_time,
                    containerView.context.getHourStringFromDate(
                        item.voyageCardContainer.timeAndPlaces.timeArrival.toDate()
                    ),
                    containerView.context.getMinuteStringFromDate(
                        item.voyageCardContainer.timeAndPlaces.timeArrival.toDate()
                    )
                )

            // The pair's first value is compared as whole hours and its second as the leftover
            // minutes when choosing a duration string.
            val totalTimeResult = DateUtils.getTravelHours(
                item.voyageCardContainer.timeAndPlaces.timeDeparture,
                item.voyageCardContainer.timeAndPlaces.timeArrival
            )
            // For example, (0, 45) shows only "45" minutes, (2, 0) shows only "2" hours, and (1,
            // 30) shows both values.
            val hourTime = if (totalTimeResult.first < 1) {

                containerView.context.getString(
                    R.string.tripo_travel_time_no_hour_for_string,
                    totalTimeResult.second.toString()
                )

            } else {
                if (totalTimeResult.second != 0) {
                    containerView.context.getString(
                        R.string.tripo_travel_time_for_string,
                        totalTimeResult.first.toString(),
                        totalTimeResult.second.toString()
                    )
                } else {
                    containerView.context.getString(
                        R.string.tripo_travel_time_no_min_for_string,
                        totalTimeResult.first.toString()
                    )
                }
            }

            // delayToShow may be null here, and nextDay is passed through unchanged for the card
            // to mark arrivals on a later day.
            binding.voyageLayout.setTimeWithRT(



                departureTime, hourTime, arrivalTime,
                delayToShow, onTime, item.voyageCardContainer.nextDay
            )

            binding.voyageLayout.setStationsName(
                item.voyageCardContainer.timeAndPlaces.departurePlace,
                item.voyageCardContainer.timeAndPlaces.arrivalPlace
            )
            // Uses the same price test as the listener branch, so a row without a price is
            // reported to setChanges as not in request.
            val isInRequest = item.voyageCardContainer.price != null

            binding.voyageLayout.setChanges(item.voyageCardContainer.numberOfChanges, isInRequest)

        }

        /**
         * Called from onViewRecycled so the card's info is cleared before the holder is bound
         * again.
         */
        fun resetVectorInfo() {
            binding.voyageLayout.resetInfo()
        }


    }

}
