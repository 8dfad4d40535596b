/*
 * Extension functions that turn epoch timestamps into display strings, calendar parts and
 * durations, and parse date strings back into milliseconds. Most functions take seconds and
 * multiply by 1000 before using Calendar or Date. formatTimeInMillisIntoDate, getTextualDate,
 * getDuration and timeMillisToArrayInt take milliseconds instead. Remaining and elapsed times are
 * measured against HelperSecurity.getDateTime(). Each call builds its own Calendar or formatter in
 * the default time zone and locale, so nothing is shared between calls.
 */
package com.quaderio.android.model.utility.java.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.quaderio.android.model.utility.R
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.HelperSecurity
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

const val TIME_FORMAT_DEFAULT_DATE = "dd/MM/yyyy"
const val TIME_FORMAT_MINUTES = "%02d min"
const val TIME_FORMAT_HM = "%d h %d min"
const val TIME_FORMAT_M = "%d min"
const val TIME_FORMAT_HMS = "%02d:%02d:%02d"
const val TIME_FORMAT_LESS_ONE_MIN = "< 1 min"

// Seconds since epoch as "HH:mm", "-" when missing
fun Long?.formatTimIntoHourMinute(): String {
    return this?.let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(it * 1000)) } ?: "-"
}

@SuppressLint("DefaultLocale")
fun Int?.formatTimeIntoHourMinute(): String {
    // Rounds any leftover seconds up to a whole minute. For example, 3725 s gives mins 62,
    // leftover 5 and hours 1, then mins becomes 2 and then 3, so the result is "1 h 3 min".
    return if (this != null) {
        val totalSeconds = this
        var mins = totalSeconds / 60
        val leftoverSeconds = totalSeconds % 60
        val hours = mins / 60
        mins %= 60
        mins += if (leftoverSeconds > 0) 1 else 0
        // Whole days are dropped by the % 24. For 90000 s, hours is 25, so only 1 h is shown, and
        // a whole number of days shows minutes only.
        if (hours % 24 > 0) {
            String.format(TIME_FORMAT_HM, hours % 24, mins)
        } else {
            String.format(TIME_FORMAT_M, mins)
        }
    } else "-"
}

@SuppressLint("WeekBasedYear", "SimpleDateFormat", "DefaultLocale")
fun Long?.formatTimeInSecondsIntoDateWithMonth(): String {
    if (this == null) return ""

    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this * 1000
    val timeFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    // Builds the day number, the short month name, the year, a dash and then the HH:mm time.
    return "${calendar[Calendar.DATE]} " + calendar.getDisplayName(
        Calendar.MONTH,
        Calendar.SHORT,
        Locale.getDefault()
    ) + " " + "${calendar[Calendar.YEAR]} - " + timeFormat.format(calendar.time)
}

fun Long?.formatTimeInMillisIntoDate(): String {
    // A zero timestamp is treated like null. SimpleDateFormat.format accepts the Long directly as
    // milliseconds.
    if(this == null || this == 0L) return ""
    val pattern = TIME_FORMAT_DEFAULT_DATE
    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
    return sdf.format(this)
}

// full name of the month
@SuppressLint("WeekBasedYear", "DefaultLocale")
fun Long?.formatTimeInSecondsIntoOnlyMonth(): String {
    if (this == null) return ""

    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this * 1000
    return calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) ?: ""
}

fun Long?.formatTimeInSecondsIntoOnlyYear(): String {
    if (this == null) return ""
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this * 1000
    return calendar[Calendar.YEAR].toString()
}

fun Long?.getMonth(): Int {
    if(this == null) return -1
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this * 1000
    // The Calendar month is zero-based, with January as 0, and -1 marks a null input.
    return calendar[Calendar.MONTH]
}

fun Long.getTextualDate(format: String): String {
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    return sdf.format(Date().apply { time = this@getTextualDate })
}

fun getLastMonths(count: Int, reversed: Boolean = true): List<Triple<Int, String, String>> {
    val list = mutableListOf<Triple<Int, String, String>>()
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = System.currentTimeMillis()
    // Starts count months back and loops count + 1 times, so it ends on the current month. With
    // count 2 it yields three triples of zero-based month, long name and year. By default they are
    // reversed, so the current month comes first.
    calendar.add(Calendar.MONTH, -count)
    for (i in 0..count) {
        val title = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) ?: ""
        list.add(Triple(calendar[Calendar.MONTH], title, calendar[Calendar.YEAR].toString()))
        calendar.add(Calendar.MONTH, 1)
    }
    return if(reversed) list.reversed() else list
}

fun Date.isWithinInterval(start: Date, end: Date): Boolean {
    // Both bounds are exclusive, so a date equal to start or end gives false.
    return this.after(start) && this.before(end)
}

fun Long?.isInLast12Month(): Boolean {
    if(this == null) return false
    // The cutoff is now minus 12 calendar months. Any later time passes, including future ones.
    val calendar = Calendar.getInstance().apply { add(Calendar.MONTH, -12) }
    val last12Month = Date(calendar.timeInMillis)
    val targetDate = Date(this * 1000)
    return targetDate.after(last12Month)
}

fun Date.isWithinInterval(start: Long?, end: Long?): Boolean {
    // The bounds are in seconds, and a missing bound always gives false.
    return if (start == null || end == null) false else {
        val startDate = Date(start.times(1000))
        val endDate = Date(end.times(1000))
        this.after(startDate) && this.before(endDate)
    }
}

fun Long?.daysHoursOrMinutesLeft(context: Context, daysPluralsId: Int, hoursPluralsId: Int): String {
    if(this == null) return ""
    val target = this * 1000
    val actual = HelperSecurity.getDateTime()
    val delta = target - actual
    val days = TimeUnit.MILLISECONDS.toDays(delta)
    // days > 1 needs at least two whole days. With 36 hours left, days is 1, so the hours branch
    // shows 36. The plural strings need a placeholder for format().
    return if(days > 1) {
        context.resources.getQuantityString(daysPluralsId, days.toInt()).format(days)
    } else {
        val hours = TimeUnit.MILLISECONDS.toHours(delta)
        context.resources.getQuantityString(hoursPluralsId, hours.toInt()).format(hours)
    }
}

fun Long.getElapsedTimeFormat(
    format: String,
    until: Long? = null,
    useLessThanMinute: Boolean = false
): String {
    // this and until are in seconds, and diff is in milliseconds. Without until, it measures up to
    // the current time.
    val diff = (if (until != null) until * 1000 else HelperSecurity.getDateTime()) - (this * 1000)
    // Any diff under 60 s in size truncates to 0 minutes, which also covers a small negative diff.
    if (useLessThanMinute && TimeUnit.MILLISECONDS.toMinutes(diff) == 0L)
        return TIME_FORMAT_LESS_ONE_MIN
    // Any format other than TIME_FORMAT_HMS falls back to "h min". Hours do not wrap at 24. A diff
    // of 3,725,000 ms gives "01:02:05" or "1 h 2 min".
    return if (format == TIME_FORMAT_HMS) {
        String.format(
            TIME_FORMAT_HMS,
            TimeUnit.MILLISECONDS.toHours(diff),
            TimeUnit.MILLISECONDS.toMinutes(diff) % TimeUnit.HOURS.toMinutes(1),
            TimeUnit.MILLISECONDS.toSeconds(diff) % TimeUnit.MINUTES.toSeconds(1)
        )
    } else
        String.format(
            TIME_FORMAT_HM,
            TimeUnit.MILLISECONDS.toHours(diff),
            TimeUnit.MILLISECONDS.toMinutes(diff) % TimeUnit.HOURS.toMinutes(1)
        )
}

fun Long.getDuration(context: Context, until: Long, includeSeconds: Boolean = true): String {
    // Both values are in milliseconds, and daysInMilli (86,400,000) still fits in an Int.
    val delta = until - this
    val secondsInMilli = 1000
    val minutesInMilli = secondsInMilli * 60
    val hoursInMilli = minutesInMilli * 60
    val daysInMilli = hoursInMilli * 24
    // A delta of 90,061,000 ms splits into 1 day, 1 h, 1 min and 1 s. Zero units are left out, a
    // trailing space remains, and a zero or negative delta returns "".
    val elapsedDays: Long = delta / daysInMilli
    val elapsedHours: Long = delta / hoursInMilli % 24
    val elapsedMinutes: Long = delta / minutesInMilli % 60
    val elapsedSeconds: Long = delta / secondsInMilli % 60
    var text = ""
    if(elapsedDays >= 1L) text += context.getString(R.string.day_label_short, elapsedDays) + " "
    if(elapsedHours >= 1L) text += context.getString(R.string.hour_label_short, elapsedHours) + " "
    if(elapsedMinutes >= 1L) text += context.getString(R.string.minute_label_short, elapsedMinutes) + " "
    if(includeSeconds && elapsedSeconds >= 1L) text += context.getString(R.string.second_label_short, elapsedSeconds) + " "
    return text
}

fun String.getCalendarDate(): Calendar {
    // Expects year-month-day with a 1-based month. Fewer than three parts or a non-numeric part
    // throws. The time of day stays at the current time.
    val dateParts = this.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    val date = Calendar.getInstance()
    date.set(Calendar.YEAR, dateParts[0].toInt())
    date.set(Calendar.MONTH, dateParts[1].toInt() - 1)
    date.set(Calendar.DAY_OF_MONTH, dateParts[2].toInt())
    return date
}

fun Long.timeMillisToArrayInt(): ArrayList<Int> {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    val result = ArrayList<Int>()
    result.add(calendar[Calendar.YEAR])
    // Shifts the month to 1-based. toTimeMillis passes it through getCalendarDate, which subtracts
    // 1 again, so the round trip keeps the date.
    result.add(calendar[Calendar.MONTH] + 1)
    result.add(calendar[Calendar.DAY_OF_MONTH])
    return result
}

fun String.dateToTimeMillis(): Long {
    val date = this.split("/")
    // A string in day/month/year order is read field by field, and the time of day is taken from
    // now. Any other string is read as a plain number, with 0 when that fails.
    return if (date.size >= 3) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, date[2].toInt())
        calendar.set(Calendar.MONTH, date[1].toInt() - 1)
        calendar.set(Calendar.DAY_OF_MONTH, date[0].toInt())
        calendar.timeInMillis
    } else {
        this.toLongOrNull() ?: 0L
    }
}

@SuppressLint("SimpleDateFormat")
fun String.dateToTimeMillisByFormat(): Long {
    val simpleFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    try {
        // The parsed date is split back into fields through formatting. Any parse or conversion
        // error is logged, and the function returns 0.
        val date = simpleFormat.parse(this)!!
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, date.getYearFromDate())
        calendar.set(Calendar.MONTH, date.getMonthValueFromDate() - 1)
        calendar.set(Calendar.DAY_OF_MONTH, date.getDayOfMonthFromDate())
        return calendar.timeInMillis
    } catch (e: Exception) {
        Helper.traceE("Date", Log.getStackTraceString(e), true)
    }
    return 0L
}

@SuppressLint("SimpleDateFormat")
fun Date.getMonthValueFromDate(): Int {
    val simpleFormat = SimpleDateFormat("MM", Locale.getDefault())
    return simpleFormat.format(this).toInt()
}

@SuppressLint("SimpleDateFormat")
fun Date.getYearFromDate(): Int {
    val simpleFormat = SimpleDateFormat("yyyy", Locale.getDefault())
    return simpleFormat.format(this).toInt()
}

@SuppressLint("SimpleDateFormat")
fun Date.getDayOfMonthFromDate(): Int {
    val simpleFormat = SimpleDateFormat("dd", Locale.getDefault())
    return simpleFormat.format(this).toInt()
}

fun ArrayList<Int>?.toTimeMillis(): Long {
    return if (this == null || this.size < 3) 0L else "${this[0]}-${this[1]}-${this[2]}".getCalendarDate().timeInMillis
}

fun Long.isBookingTimeValid(): Boolean {
    val actualDate = HelperSecurity.getDateTime()
    // Valid only when HelperSecurity.getMinuteDiff from this to the current time is positive.
    return HelperSecurity.getMinuteDiff(this, actualDate) > 0
}

fun Long.isBookingTimeValidAtLeastOneMinute(): Boolean {
    val actualDate = HelperSecurity.getDateTime()
    // Needs a minute difference greater than 1, which is stricter than isBookingTimeValid.
    return HelperSecurity.getMinuteDiff(this, actualDate) > 1
}

fun Long.timesThousand() = this * 1000
