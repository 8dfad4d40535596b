/*
 * Time helpers for a picker where each 6 degrees of angle is one minute, so a full turn is an
 * hour, plus UTC parsing and local formatting of dates.
 */
package it.talvelix.parkingstop.commons

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The division truncates, so 95 degrees adds 15 minutes.
 */
fun addMinutesToCurrentDate(degrees: Float): Date {
    val currentDate = Calendar.getInstance().time
    return currentDate.addMinutes((degrees / 6).toInt())
}

fun addMinutesToCurrentDateAndPrintIt(degrees: Float): String {
    val futureDate = addMinutesToCurrentDate(degrees)
    return SimpleDateFormat("HH:mm", Locale.getDefault()).format(futureDate)
}

/**
 * Minutes left until this date, truncated and negative once it has passed.
 */
fun Date.getDurationInMinutesFromDate(): Int {
    val currentDate = Calendar.getInstance(TimeZone.getDefault()).time
    val expirationDate = this.time - currentDate.time
    return TimeUnit.MILLISECONDS.toMinutes(expirationDate).toInt()
}

fun Date.durationInMinutesFormattedHHmm(): String {
    var minutes = getDurationInMinutesFromDate()

    // Positive remainders are rounded up, since truncation would show 14 for 14 min 30 s; that
    // becomes 15, printed as "00:15 h".
    minutes = if(minutes > 0) minutes+1 else minutes

    val hours = TimeUnit.MINUTES.toHours(minutes.toLong())
    val remainMinutes = minutes - TimeUnit.HOURS.toMinutes(hours)

    return String.format("%02d:%02d h", hours, remainMinutes)
}

fun Date.toAngleForPicker(): Float {
    val currentDate = Calendar.getInstance(TimeZone.getDefault()).time
    val expirationDate = this.time - currentDate.time
    val minutes = TimeUnit.MILLISECONDS.toMinutes(expirationDate).toInt()
    // The same round-up as the formatted duration applies, then times 6: 14 min 30 s left gives 90
    // degrees.
    return if(minutes > 0) (minutes+1) * 6F else (minutes) * 6F
}

fun Float.angleToDurationFormattedHHmm(): String {

    // 90 degrees gives 15 minutes, 900000 ms, shown as 00:15 h.
    val milliseconds = (this / 6 * 60 * 1000).toLong() // (degrees / 6) * 60 = minutes --> minutes * 1000 = milliseconds
    val hours = TimeUnit.MILLISECONDS.toHours(milliseconds)
    val remainMinutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(hours)

    return String.format("%02d:%02d h", hours, remainMinutes)
}

/**
 * 3725 seconds gives 01:02:05.
 */
fun Int.secondsToDurationFormattedHHmmss(): String {
    val milliseconds =  (this * 1000).toLong()
    val hours = TimeUnit.MILLISECONDS.toHours(milliseconds)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(hours)
    val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(minutes) - TimeUnit.HOURS.toSeconds(hours)

    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}

fun Date.addMinutes(minutes: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.MINUTE, minutes)
    return calendar.time
}

/**
 * Expects a UTC timestamp with milliseconds and a literal Z; SimpleDateFormat.parse throws
 * ParseException on input it cannot match.
 */
fun String.toDate() : Date? {
    val utcFORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.UK)
    utcFORMAT.timeZone = TimeZone.getTimeZone("UTC")

    return utcFORMAT.parse(this)
}

fun Date.toFormattedTime(): String {
    return SimpleDateFormat("HH:mm", Locale.getDefault()).format(this)
}

fun Date.toFormattedDate(): String {
    return SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(this)
}

fun Date.toExtendedFormattedDate(): String {
    return SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(this)
}
fun Date.toExtendedFormattedDateAndTime(): String {
    return SimpleDateFormat("HH:mm - dd MMM", Locale.getDefault()).format(this)
}

/**
 * Minute of the hour in the default time zone, 0 to 59.
 */
fun Date.extractMinutes(): Int {
    return SimpleDateFormat("mm", Locale.getDefault()).format(this).toInt()
}
