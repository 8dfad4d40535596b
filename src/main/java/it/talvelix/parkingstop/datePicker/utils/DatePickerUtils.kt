/*
 * Date helpers for the picker. Most of them first turn a Date into a Calendar in the given time
 * zone, with seconds and milliseconds cleared. Day and month comparisons then use ERA, YEAR and
 * DAY_OF_YEAR or MONTH fields, so "today" means today in that zone. Formatting helpers build a new
 * SimpleDateFormat on each call; some read their patterns from string resources through
 * SdkProvider.
 */
package it.talvelix.parkingstop.datePicker.utils

import it.talvelix.parkingstop.R
import it.talvelix.parkingstop.commons.SdkProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DatePickerUtils {

    fun isAfterMinutes(date1: Date?, date2: Date?, minutes: Int): Boolean {
        // Strict check. With date2 at 10:00 and minutes 15, date1 must be later than 10:15:00.000.
        // Either date being null gives false.
        return if (date1 != null && date2 != null) date1.after(Date(date2.time + minutes * 60000L)) else false
    }

    /**
     * Seconds from now until date plus seconds, rounded up. A target 2.3 s away gives 3, and a
     * target 2.3 s in the past gives -2. A null date gives 0.
     */
    fun getDifferencePlusDeltaInSeconds(date: Date?, seconds: Int): Long {
        return if (date == null) {
            0
        } else Math.ceil((date.time + seconds * 1000L - (System.currentTimeMillis())) / 1000.0)
            .toInt().toLong()
    }

    /**
     *
     *
     * Checks if two calendars represent the same day ignoring time.
     *
     *
     * @param cal1 the first calendar, not altered, not null
     * @param cal2 the second calendar, not altered, not null
     * @return true if they represent the same day
     * @throws IllegalArgumentException if either calendar is `null`
     */
    fun isSameDay(cal1: Calendar?, cal2: Calendar?): Boolean {
        require(!(cal1 == null || cal2 == null)) { "The dates must not be null" }
        // Comparing YEAR together with DAY_OF_YEAR stops the same calendar day in different years
        // from matching.
        return cal1[Calendar.ERA] == cal2[Calendar.ERA] &&
                cal1[Calendar.YEAR] == cal2[Calendar.YEAR] && cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
    }

    /**
     *
     *
     * Checks if two calendars represent the same month ignoring day.
     *
     *
     * @param cal1 the first calendar, not altered, not null
     * @param cal2 the second calendar, not altered, not null
     * @return true if they represent the same month
     * @throws IllegalArgumentException if either calendar is `null`
     */
    fun isSameMonth(cal1: Calendar?, cal2: Calendar?): Boolean {
        require(!(cal1 == null || cal2 == null)) { "The dates must not be null" }
        return cal1[Calendar.ERA] == cal2[Calendar.ERA] &&
                cal1[Calendar.YEAR] == cal2[Calendar.YEAR] && cal1[Calendar.MONTH] == cal2[Calendar.MONTH]
    }

    /**
     * Both calendars use the given zone, so the answer can differ from the device's own date near
     * midnight.
     */
    fun isToday(date: Date, timeZone: TimeZone): Boolean {
        return isSameDay(
            buildMinutePrecisionCalendarFromDate(timeZone, date),
            buildMinutePrecisionCalendar(timeZone)
        )
    }

    /**
     * Tomorrow is taken as the calendar day of now plus exactly 24 hours, in the given zone.
     */
    fun isTomorrow(date: Date, timeZone: TimeZone): Boolean {
        return isSameDay(
            buildMinutePrecisionCalendarFromDate(timeZone, date),
            buildMinutePrecisionCalendarFromDate(
                timeZone,
                Date(Date().time + TimeUnit.DAYS.toMillis(1))
            )
        )
    }

    fun isSameMonth(date1: Date, date2: Date, timeZone: TimeZone): Boolean {
        return isSameMonth(
            buildMinutePrecisionCalendarFromDate(timeZone, date1),
            buildMinutePrecisionCalendarFromDate(timeZone, date2)
        )
    }

    /**
     * Rounds up to the next multiple of stepInMinutes, measured from the start of the hour.
     * Seconds are dropped first. Examples: 10:07:45 with step 15 gives 10:15:00; 10:55 gives 11:00
     * because Calendar carries into the hour; 10:15:30 gives 10:15:00. A step of 0 throws
     * ArithmeticException from the modulo.
     */
    fun ceil(date: Date, timeZone: TimeZone, stepInMinutes: Int): Date {
        val calendar = buildMinutePrecisionCalendarFromDate(timeZone, date)
        val minutes = calendar[Calendar.MINUTE]
        val reminder = minutes % stepInMinutes
        // True when the remainder is 0, meaning the minute is already on a step boundary.
        return if (minutes == minutes - reminder) {
            calendar.time
        } else {
            calendar.add(Calendar.MINUTE, stepInMinutes - reminder)
            calendar.time
        }
    }

    /**
     * Strictly later by calendar day: the same day gives false. Era is compared first, then year,
     * and day of year only when the years are equal.
     */
    fun isAfterDay(cal1: Calendar?, cal2: Calendar?): Boolean {
        require(!(cal1 == null || cal2 == null)) { "The dates must not be null" }
        if (cal1[Calendar.ERA] < cal2[Calendar.ERA]) return false
        if (cal1[Calendar.ERA] > cal2[Calendar.ERA]) return true
        if (cal1[Calendar.YEAR] < cal2[Calendar.YEAR]) return false
        return cal1[Calendar.YEAR] > cal2[Calendar.YEAR] || cal1[Calendar.DAY_OF_YEAR] > cal2[Calendar.DAY_OF_YEAR]
    }

    /**
     * True for days after today, up to today plus days inclusive. With days = 3 and today Monday,
     * Tuesday through Thursday pass, while Monday and Friday fail. A null date throws
     * IllegalArgumentException.
     */
    fun isWithinDaysFuture(date: Date?, timezone: TimeZone, days: Int): Boolean {
        require(date != null) { "The date must not be null" }
        val calendar = buildMinutePrecisionCalendarFromDate(timezone, date)
        val now = buildMinutePrecisionCalendar(timezone)
        val maxDate = buildMinutePrecisionCalendar(timezone).apply {
            add(Calendar.DAY_OF_YEAR, days)
        }
        return isAfterDay(calendar, now) && !isAfterDay(calendar, maxDate)
    }

    fun max(d1: Date?, d2: Date?): Date? {
        if (d1 == null && d2 == null) return null
        if (d1 == null) return d2
        if (d2 == null) return d1
        // When the dates are equal, d2 is returned.
        return if (d1.after(d2)) d1 else d2
    }

    fun min(d1: Date?, d2: Date?): Date? {
        if (d1 == null && d2 == null) return null
        if (d1 == null) return d2
        if (d2 == null) return d1
        // When the dates are equal, d2 is returned.
        return if (d1.before(d2)) d1 else d2
    }

    /**
     * A null code gives the device default zone. Java's TimeZone.getTimeZone returns GMT for an ID
     * it does not recognise.
     */
    fun getTimezone(timezoneCode: String?): TimeZone {
        return if (timezoneCode == null) TimeZone.getDefault() else TimeZone.getTimeZone(
            timezoneCode
        )
    }

    /**
     * The timezone argument is applied to the formatter, so output uses the given time zone.
     */
    fun formatDate(date: Date, pattern: String, timezone: TimeZone): String {
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        formatter.timeZone = timezone

        return formatter.format(date)
    }

    fun buildMinutePrecisionCalendar(timeZone: TimeZone): Calendar {
        return buildMinutePrecisionCalendarFromDate(
            timeZone,
            null
        )
    }

    /**
     * Calendar.getInstance starts at the current time, so a null date means now. The result has
     * minute precision.
     */
    fun buildMinutePrecisionCalendarFromDate(
        timeZone: TimeZone,
        date: Date?
    ): Calendar {
        val calendar = Calendar.getInstance(timeZone)
        date?.let { calendar.time = it }
        return clearSeconds(calendar)
    }

    /**
     * Changes the calendar passed in and returns that same instance, so calls can be chained.
     */
    fun clearSeconds(calendar: Calendar): Calendar {
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar
    }

    /**
     * Delta is in milliseconds from now; a negative delta gives a past date.
     */
    fun getDateFromDelta(delta: Long): Date {
        return Date(Date().time + delta)
    }


    fun formatDateHourDay(date: Date, timeZone: TimeZone): String {
        // Both patterns come from string resources, so each translation controls its own hour and
        // day layout.
        val hour = SdkProvider.provideSdk().contextProvider.get()
            .getString(R.string.picktime_hour)
        val day = SdkProvider.provideSdk().contextProvider.get()
            .getString(R.string.picktime_day)

        // Produces the hour text, " - ", then the day text.
        return "${formatDate(date, hour, timeZone)} - ${formatDate(date, day, timeZone)}"
    }

    fun formatDateHourIntervalDay(first: Date, second: Date, timeZone: TimeZone): String {
        val hour = SdkProvider.provideSdk().contextProvider.get()
            .getString(R.string.picktime_hour)
        val day = SdkProvider.provideSdk().contextProvider.get()
            .getString(R.string.picktime_day)

        // Both times use the hour pattern; only the first date's day is shown, for example
        // "10:00/12:00 - <day>".
        return "${formatDate(first, hour, timeZone)}/${formatDate(
            second,
            hour,
            timeZone
        )} - ${formatDate(first, day, timeZone)}"
    }

    fun daysToMillis(days: Long): Long {
        // Multiplies by 86,400,000 ms per day.
        return days * TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)
    }
}
