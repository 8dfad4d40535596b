/*
 * Shows a list of dates as labels in a RecyclerView. The list, the text colour and the time zone
 * are read again from their providers on every access. Each bind picks one of three label forms
 * from today/tomorrow checks that use that time zone. The two formatters are shared through the
 * companion object.
 */
package it.talvelix.parkingstop.datePicker.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.talvelix.parkingstop.R
import it.talvelix.parkingstop.datePicker.utils.DatePickerUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateAdapter(
    val colorProvider: () -> Int,
    val dataProvider: () -> ArrayList<Date>,
    val timeZoneProvider: () -> TimeZone
) : RecyclerView.Adapter<LabelViewHolder>() {

    /**
     * Reads the provider on every call, so a new list can be shown by changing what the provider
     * returns and then notifying the adapter.
     */
    val data get() = dataProvider()
    val timezone get() = timeZoneProvider()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.dralelia_parking_sdk_day_selector_item, parent, false)
        return LabelViewHolder(root)

    }

    /**
     * Example labels: today shows only the today string; tomorrow shows the tomorrow string
     * followed by ", 5 March"; any other day shows "Friday, 7 March", with the first letter of the
     * day name upper-cased using the default locale.
     */
    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        val date = data[position]
        // Must run before the formatters are used below, because they are shared by every bind.
        dayNameFormatter.timeZone = timezone
        dayMonthFormatter.timeZone = timezone

        val context = holder.itemView.context
        holder.label.text = when {
            DatePickerUtils.isToday(date, timezone) -> context.getString(R.string.picktime_today_button)
            DatePickerUtils.isTomorrow(date, timezone) -> "${context.getString(R.string.picktime_tomorrow_button)}${dayMonthFormatter.format(date)}"
            else ->    "${dayNameFormatter.format(date).replaceFirstChar{ if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }}${dayMonthFormatter.format(date)}"
        }
        holder.label.setTextColor(colorProvider())
        // Stores the bound Date on the item view, where code holding the view can read it.
        holder.itemView.tag = date
    }

    override fun getItemCount(): Int {
        return data.size
    }

    companion object {
        /**
         * These formatters use the device locale; their time zone is set to the adapter's
         * timezone on each bind, so day names match the today/tomorrow checks.
         */
        val dayNameFormatter = SimpleDateFormat("EEEE", Locale.getDefault())
        val dayMonthFormatter = SimpleDateFormat(", d MMMM", Locale.getDefault())
    }
}
