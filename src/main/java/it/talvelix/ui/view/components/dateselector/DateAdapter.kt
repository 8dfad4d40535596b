/*
 * Binds a list of dates to RecyclerView rows as localized day labels. The dates, time zone and
 * text colour come from provider lambdas that are called on each access, so binding uses their
 * current values.
 */
package it.talvelix.ui.view.components.dateselector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.talvelix.R
import it.talvelix.utility.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date selector view adapter.
 */
class DateAdapter internal constructor(
    val colorProvider: () -> Int,
    val dataProvider: () -> ArrayList<Date>,
    val timeZoneProvider: () -> TimeZone
) : RecyclerView.Adapter<LabelViewHolder>() {
    companion object {
        val dayNameFormatter = SimpleDateFormat("EEEE", Locale.getDefault())
        val dayMonthFormatter = SimpleDateFormat(", d MMMM", Locale.getDefault())
    }

    val data get() = dataProvider()

    val timezone get() = timeZoneProvider()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LayoutInflater.from(parent.context).inflate(R.layout.dralelia_day_selector_item, parent, false)
            .let { LabelViewHolder(it) }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        val model = data[position]
        // The formatters are shared through the companion object, so the time zone is set again on
        // every bind before formatting.
        dayNameFormatter.timeZone = timezone
        dayMonthFormatter.timeZone = timezone

        val context = holder.itemView.context

        // Today shows only the today string. Tomorrow appends the day and month, as in ", 5
        // March". Any other day shows the weekday name with its first letter capitalised, followed
        // by the same suffix.
        holder.label.text = when {
            DateUtils.isToday(model, timezone) -> context.getString(R.string.picktime_today_button)
            DateUtils.isTomorrow(model, timezone) -> context.getString(R.string.picktime_tomorrow_button) + dayMonthFormatter.format(
                model
            )
            else -> dayNameFormatter.format(model)
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } +
                    dayMonthFormatter.format(model)
        }
        holder.label.setTextColor(colorProvider())
        // The row's tag holds its Date, so the date can be read back from the view.
        holder.itemView.tag = model
    }

    override fun getItemCount() = data.size
}
