/*
 * Renders a two-column date and time row for either the outbound or the return leg of a trip
 * search. The view holder first reduces the item's flags (isReturn, isGoingAndReturn,
 * isTripHourSelectable) to a DateTimeContainer of texts and styles. It then registers click
 * handlers and pushes those texts into the ListItemButtonColumn. Date clicks, and time clicks when
 * hours can be chosen, are reported as actions tagged with isReturn, so the receiver knows which
 * leg to edit.
 */
package co.fendetor.android.tripo.ui.common.adapters.delegate.start

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.databinding.TripoDateTimeItemBinding
import co.fendetor.android.tripo.models.sealedclassadapter.DateTimeContainer
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingStart
import co.fendetor.android.tripo.models.sealedclassadapter.TripBookingStartAction
import co.fendetor.android.tripo.util.convertDay
import co.fendetor.android.tripo.util.formatNumber
import co.fendetor.android.tripo.util.getHourStringFromDate
import co.fendetor.android.tripo.util.getMinuteStringFromDate
import com.quaderio.android.designsystem.components.listitem.ListItemButtonColumn
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import java.util.Calendar

/**
 * Adapter delegate per la selezione di una data e di un orario
 */
class TripBookingStartDateTimeSelectorDelegate(
    private val tripBookingStartAction: (action: TripBookingStartAction) -> Unit
) : AdapterDelegate<List<TripBookingStart>>() {

    /**
     * Claims only DateTimeSelector items; onBindViewHolder casts on the strength of this check.
     */
    override fun isForViewType(items: List<TripBookingStart>, position: Int) =
        items[position] is TripBookingStart.DateTimeSelector

    override fun onCreateViewHolder(parent: ViewGroup) =
        DateTimeSelectorViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.tripo_date_time_item,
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
        items[position].let {
            (holder as DateTimeSelectorViewHolder).bind(
                it as TripBookingStart.DateTimeSelector,
                tripBookingStartAction
            )
        }
    }

    class DateTimeSelectorViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        val binding = TripoDateTimeItemBinding.bind(containerView)

        fun bind(
            item: TripBookingStart.DateTimeSelector,
            tripBookingStartAction: (TripBookingStartAction) -> Unit
        ) {

            // Return leg: without a chosen return (isGoingAndReturn false), the date column shows
            // the tripo_return_label text instead of a date, and the time column, if shown, shows
            // tripo_default_no_value. For example, isGoingAndReturn false with
            // isTripHourSelectable true yields those two placeholders in the Body_Bold_Uto style.
            val dateTimeContainer: DateTimeContainer = if (item.isReturn) {
                val returnLabel = containerView.context.getString(R.string.tripo_date_return_label)
                val dateValue = if (item.isGoingAndReturn) {
                    getDateText(item.dateCalendar)
                } else {
                    containerView.context.getString(R.string.tripo_return_label)
                }

                // When hours are not selectable, both the time title and the time value become
                // empty strings, leaving the second column blank.
                val timeTitle = if (item.isTripHourSelectable) {
                    containerView.context.getString(R.string.tripo_time_label)
                } else {
                    ""
                }

                val timeValue = if (item.isTripHourSelectable) {
                    if (item.isGoingAndReturn) {
                        getTimeText(item.dateCalendar)
                    } else {
                        containerView.context.getString(R.string.tripo_default_no_value)
                    }
                } else {
                    ""
                }

                val titleStyle = if (item.isGoingAndReturn) {
                    R.style.Body_Bold_Uma
                } else {
                    R.style.Body_Bold_Uto
                }


                val subTitleStyle = R.style.Small_Uto

                // Arguments are positional, so their order must follow the DateTimeContainer
                // constructor; the final flag is true on this branch and false on the departure
                // branch.
                DateTimeContainer(
                    dateValue, returnLabel, titleStyle, timeValue, timeTitle, subTitleStyle, true
                )
            } else {
                // Departure leg: the date is always formatted from dateCalendar, the time is too
                // whenever hours are selectable, and titles use Body_Bold_Uma.
                val departureLabel =
                    containerView.context.getString(R.string.tripo_date_departure_label)
                val dateValue = getDateText(item.dateCalendar)
                val timeTitle = if (item.isTripHourSelectable) {
                    containerView.context.getString(R.string.tripo_time_label)
                } else {
                    ""
                }

                val timeValue = if (item.isTripHourSelectable) {
                    getTimeText(item.dateCalendar)
                } else {
                    ""
                }

                val titleStyle = R.style.Body_Bold_Uma
                val subTitleStyle = R.style.Small_Uto

                DateTimeContainer(
                    dateValue, departureLabel, titleStyle, timeValue, timeTitle, subTitleStyle, false
                )
            }
            // Replaced on every bind so the callbacks capture the item now shown by this recycled
            // holder.
            binding.tripbookingDateTimeSelector.setListener(object :
                ListItemButtonColumn.ListItemButtonColumnListener {
                override fun onDoubleLabelOneClicked(id: Int) {
                    tripBookingStartAction(TripBookingStartAction.DateSelectedAction(item.isReturn))
                }

                // The blank time column still receives clicks, so this guard keeps it from
                // emitting a TimeSelectedAction when hours cannot be chosen.
                override fun onDoubleLabelTwoClicked(id: Int) {
                    if (item.isTripHourSelectable) {
                        tripBookingStartAction(TripBookingStartAction.TimeSelectedAction(item.isReturn))
                    }
                }
            })

            binding.tripbookingDateTimeSelector.setTexts(
                titleOne = dateTimeContainer.dateTitle,
                subTitleOne = dateTimeContainer.dateValue,
                titleTwo = dateTimeContainer.timeTitle,
                subTitleTwo = dateTimeContainer.timeValue,
                titlesStyle = dateTimeContainer.titleStyle,
                subtitleStyle = dateTimeContainer.subTitleStyle
            )
        }

        /**
         * Fills the tripo_time_selected format string with the hour and minute strings derived
         * from the calendar's Date.
         */
        private fun getTimeText(calendar: Calendar) =
            containerView.context.getString(
                R.string.tripo_time_selected, getHourStringFromDate(
                    containerView.context, calendar.time
                ), getMinuteStringFromDate(
                    containerView.context, calendar.time
                )
            )

        /**
         * Builds the weekday from convertDay, followed by day/month/year. Calendar.MONTH counts
         * from zero, so a MONTH value of 2 is shown as 3 before formatNumber is applied.
         */
        private fun getDateText(calendar: Calendar) =
            calendar.run {
                "${convertDay(containerView.context, get(Calendar.DAY_OF_WEEK))} ${
                    (get(
                            Calendar.DAY_OF_MONTH
                        )).formatNumber()
                }/${(get(Calendar.MONTH) + 1).formatNumber()}/${get(Calendar.YEAR)}"
            }

    }
}
