/*
 * Converts between epoch values, Date, Calendar, "y-m-d" strings and three-element [year, month,
 * day] lists, and builds display texts for trip dates and durations. Two month conventions
 * coexist: some helpers keep the month 0-based as Calendar does, and others keep it 1-based, so
 * each list carries the convention of the helper that built it. Timestamps are seconds in
 * Long?.toDate, Date.toLong and the duration helpers, and milliseconds in the formatters and list
 * converters. The Context extensions return the tripo_default_no_value string for a null date, and
 * the top-level functions that take the Context first forward to them.
 */
package co.fendetor.android.tripo.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import android.content.Context
import co.fendetor.android.tripo.R
import com.quaderio.android.core.network.utility.HelperNetwork
import com.quaderio.android.model.utility.java.Helper

/**
 * Helpers to format, parse and compare dates and travel times.
 */
class DateUtils {

    companion object {

        /**
         * Patterns for SimpleDateFormat; the EN pattern has the same layout as the string
         * formatDateForRepo builds by hand.
         */
        const val DATEFORMAT_EN = "yyyy-MM-dd"
        const val DATEFORMAT_IT = "dd-MM-yyyy"
        val DATEFORMAT_MVT = "yyyy-MM-dd HH:mm:ss.SSS"

        /**
         * @description return hour and minute duration time
         * @param departureTime
         * @param arrivalTime
         */
        internal fun getTravelHours(departureTime: Long?, arrivalTime: Long?): Pair<Int, Int> {
            // Inputs are seconds. With diff = 5400, diffHours is 1 and the 1800 s remainder gives
            // 30, so the result is (1, 30). A null input yields (0, 0), and abs makes a reversed
            // pair give the same magnitudes: -5400 gives diffHours -1 and minutes -30, which
            // become (1, 30).
            var hours = 0
            var min = 0
            if (departureTime != null && arrivalTime != null) {
                val diff: Long = arrivalTime - departureTime
                val diffHours: Long = diff / 3600
                hours = Math.abs(diffHours.toInt())
                min = (((diff - (diffHours * 60 * 60)) / 60).toInt()).let {
                    Math.abs(it)
                }
            }
            return Pair(hours, min)
        }


        internal fun getDiffHours(departureTime: Long?, arrivalTime: Long?): Int {
            // Whole hours between two second values, truncated toward zero and made non-negative,
            // so 7199 gives 1; 0 if either input is null.
            var hours = 0
            if (departureTime != null && arrivalTime != null) {
                hours = ((arrivalTime - departureTime) / 3600).toInt().let {
                    Math.abs(it)
                }
            }
            return hours
        }

        internal fun dateToStringEng(date : Long?) : String {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            // A null input formats the current moment, so the result is never empty; the default
            // locale applies because no Locale is passed.
            val date = Date(date ?: System.currentTimeMillis())
            return sdf.format(date)
        }

        internal fun getRouteDateAndTime(dateFormatted: String, departureDate: Date, arrivalDate: Date) : String {
            // Millisecond times are divided into seconds for getTravelHours. Departing 08:15 and
            // arriving 10:45 gives "<dateFormatted>, 08:15 - 10:45 (2h30min)", and a whole-hour
            // trip drops the minutes, as in "(2h)".
            val hours = getTravelHours((departureDate.time / 1000), (arrivalDate.time / 1000))
            return ( dateFormatted + ", " + departureDate.getHourStringFromDate() + ":" + departureDate.getMinuteStringFromDate()) +
                    " - " +
                    (arrivalDate.getHourStringFromDate() + ":" + arrivalDate.getMinuteStringFromDate() + " (" + hours.first + "h" + (if(hours.second != 0 ) hours.second.toString() + "min" else "") +")")
        }

        internal fun getFormattedData(format: String, time: Long?): String {
            var timeToChange = ""
            // A null time returns an empty string rather than the placeholder text.
            if(time != null) {
                val sdf = SimpleDateFormat(format, Locale.getDefault())
                val netDate = Date(time)
                timeToChange = sdf.format(netDate)
            }
            return timeToChange
        }

        internal fun getStringFromList(list: List<Int>) : String? {
            // Builds "year-(month-1)-day" with no zero padding, so [y, 3, 9] gives "y-2-9"; any
            // failure, such as a list shorter than three, yields null.
            return try {
                "${list[0]}-${list[1]-1}-${list[2]}"
            } catch (e: Exception) {
                null
            }
        }

        internal fun getTimeFromList(list: List<Int>) : Long? {
            return try {
                // Year, month (list value minus 1) and day are set on the current moment, so hour,
                // minute and second stay those of now. Indexing failures on a short list return
                // null.
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.YEAR, list[0])
                calendar.set(Calendar.MONTH, list[1]-1)
                calendar.set(Calendar.DAY_OF_MONTH, list[2])
                calendar.timeInMillis
            } catch (e: Exception) {
                null
            }
        }

        internal fun dateToStringCalendar(date : Long) : String {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = date
            // The month comes straight from Calendar, 0-based and unpadded, so a March date yields
            // "y-2-d". getCalendarDate reads such a string back without adjusting the month.
            return "${calendar.get(Calendar.YEAR)}-${calendar[Calendar.MONTH]}-${calendar[Calendar.DAY_OF_MONTH]}"
        }

        internal fun getListDate(date : String): List<Int> {
            // Parses "y-m-d" and adds 1 to the month, so "y-2-9" becomes [y, 3, 9], the form
            // getStringFromList and getTimeFromList subtract 1 from. Trailing empty parts are
            // dropped, so "y-2-" has only two parts and throws, as does any non-numeric part.
            val dateList = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            return arrayListOf<Int>(dateList[0].toInt(), (dateList[1].toInt()+1), dateList[2].toInt())
        }

        internal fun getCalendarDate(date : String): Calendar {
            val dateList = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // The middle number is used unchanged as Calendar's 0-based month, and the time of day
            // stays that of now.
            return Calendar.getInstance().apply {
                this[Calendar.YEAR] = dateList[0].toInt()
                this[Calendar.MONTH] = dateList[1].toInt()
                this[Calendar.DAY_OF_MONTH] = dateList[2].toInt()
            }
        }

        internal fun getListDateNoPlus(date : String): List<Int> {
            // Same split as getListDate, but the month is kept as written.
            val dateList = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            return arrayListOf(dateList[0].toInt(), dateList[1].toInt(), dateList[2].toInt())
        }

    }
}

fun Context.formatDateForVoyageSelection(date: Date?): String {
    // Builds "<weekday> <day> <month>" by passing Calendar's DAY_OF_WEEK and 0-based MONTH
    // unchanged to convertDay and convertMonth. The day number is an unpadded Int.
    return date?.let {
        val cal = Calendar.getInstance()
        cal.time = it
        val dayOfWeek = cal.get(Calendar.DAY_OF_WEEK)
        val monthNumber = cal.get(Calendar.MONTH)
        val month = convertMonth(this, monthNumber)
        val dayNumber = date.getDayOfMonthFromDate()
        return "${convertDay(this, dayOfWeek)} $dayNumber $month"
    } ?: getString(R.string.tripo_default_no_value)
}

fun Context.formatDateForConfirmPayment(date: Date?): String {
    // The parts are Ints, so nothing is padded: day 5 of month 3 gives "5/3/y".
    return date?.let {
        val month = it.getMonthValueFromDate().toString()
        val day = it.getDayOfMonthFromDate().toString()
        val year = it.getYearFromDate().toString()
        return "$day/$month/$year"
    } ?: getString(R.string.tripo_default_no_value)

}

fun Context.formatDateForVoyageSelectionWithTime(date: Date?): String {
    // Gives the same weekday, day and month as formatDateForVoyageSelection, plus two-digit hour
    // and minute. The five values are handed to the tripo_voyage_title_date_with_time string
    // resource in that order.
    return date?.let {
        val cal = Calendar.getInstance()
        cal.time = it
        val dayOfWeek = cal.get(Calendar.DAY_OF_WEEK)
        val monthNumber = cal.get(Calendar.MONTH)
        val month = convertMonth(this, monthNumber)
        val dayNumber = date.getDayOfMonthFromDate()
        return@let getString(R.string.tripo_voyage_title_date_with_time,
            convertDay(this, dayOfWeek),
            dayNumber.toString(),
            month,
            getHourStringFromDate(date),
            getMinuteStringFromDate(date)
        )
    } ?: getString(R.string.tripo_default_no_value)
}

fun String.getTodayDateString(): String {
    // The receiver is the pattern, so "yyyy-MM-dd".getTodayDateString() formats today in the
    // default locale.
    val calendar: Calendar = Calendar.getInstance(Locale.getDefault())
    val dateFormated = SimpleDateFormat(this, Locale.getDefault())
    return dateFormated.format(calendar.time)
}

fun Context.getHourStringFromDate(date: Date?): String {
    // Formats a 24-hour hour with two digits, so 9 a.m. gives "09".
    return if (date != null) {
        return SimpleDateFormat("HH").format(date)
    } else {
        getString(R.string.tripo_default_no_value)
    }
}

@Deprecated("Use same method name but with Context in order to have null check")
fun Date.getHourStringFromDate(): String {
    return SimpleDateFormat("HH").format(this)
}

/**
 * Joins hour and minute as "HH:mm", or uses the placeholder parts when the date is null.
 */
fun Date.formatTime(context: Context) = "${context.getHourStringFromDate(this)}:${context.getMinuteStringFromDate(this)}"

fun Date.getHourFromDate(): Int {
    // Parses the two-digit hour back to an Int in the range 0–23.
    return SimpleDateFormat("HH").format(this).toInt()
}

fun Context.getMinuteStringFromDate(date: Date?): String {
    return if (date != null) {
        return SimpleDateFormat("mm").format(date)
    } else {
        getString(R.string.tripo_default_no_value)
    }
}

@Deprecated("Use same method name but with Context in order to have null check")
fun Date.getMinuteStringFromDate(): String {
    return SimpleDateFormat("mm").format(this)
}

fun Date.getMinuteFromDate(): Int {
    return SimpleDateFormat("mm").format(this).toInt()
}

fun Date.getDayOfMonthFromDate(): Int {
    return SimpleDateFormat("dd", Locale.getDefault()).format(this).toInt()
}

fun Date.getMonthValueFromDate(): Int {
    return SimpleDateFormat("MM").format(this).toInt()
}

fun Date.getYearFromDate(): Int {
    return SimpleDateFormat("yyyy").format(this).toInt()
}

fun Date.getDateNumberFromDate(): Int {
    // Packs the date as the eight-digit Int yyyyMMdd, so comparing the numbers orders dates by day
    // for four-digit years.
    return SimpleDateFormat("yyyyMMdd").format(this).toInt()
}

fun Date.formatDateForRepo(): String {
    // Month and day are zero-padded by formatNumber, so the 9th of March gives "y-03-09", unlike
    // the unpadded output of dateToStringCalendar.
    val month = getMonthValueFromDate().formatNumber()
    val day = getDayOfMonthFromDate().formatNumber()

    return "${getYearFromDate()}-$month-$day"


}

fun Date.formatDateForDetail(): String {
    val month = getMonthValueFromDate().formatNumber()
    val year = getYearFromDate()
    val day = getDayOfMonthFromDate().formatNumber()

    // The traceD calls only log; the value returned is the padded day/month/year.
    Helper.traceD( "formatDateForDetail", "------------------------------------", HelperNetwork.DEV)
    val datetemp = "$day/$month/$year"
    Helper.traceD( "formatDateForDetail", "$datetemp", HelperNetwork.DEV)
    Helper.traceD( "formatDateForDetail", "------------------------------------", HelperNetwork.DEV)

    return "$day/$month/$year"
}

fun Int.formatNumber(): String {
    // Pads only values below 10, so 7 gives "07" and 12 gives "12".
    return if (this < 10) {
        "0$this"
    } else {
        "$this"
    }
}


// Check if 2 dates are the same day (year-month-day) (without hour and minute)
fun Date.checkIfAreSameDay(secondDate: Date?): Boolean {
    // Compares year and day-of-year in the default time zone, so any two times on one calendar day
    // match; a null second date gives false.
    return secondDate?.let { sdate ->
        val cal1:Calendar = Calendar.getInstance()
        val cal2:Calendar = Calendar.getInstance()
        cal1.setTime(this)
        cal2.setTime(sdate)
        cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR] &&
            cal1[Calendar.YEAR] == cal2[Calendar.YEAR]
    } ?: false
}


/**
 * convert from "yyyy-MM-dd" to Calendar object
 */
fun String.getCalendarDate(): Calendar {
    // The middle number goes into Calendar.MONTH unchanged, and that field is 0-based, so
    // "y-03-09" yields the 9th of April. Hour and minute stay those of now.
    val dateArray: Array<String> = this.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    val c = Calendar.getInstance()
    c.set(Calendar.YEAR, dateArray[0].toInt())
    c.set(Calendar.MONTH, dateArray[1].toInt())
    c.set(Calendar.DAY_OF_MONTH, dateArray[2].toInt())

    return c
}

/**
 * convert a timestamp in milliseconds to a list of year, month (1-12) and day, or null for 0
 */
fun Long.convertToArray(): ArrayList<Int>? {

    if (this != 0L) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this
        val list = ArrayList<Int>()
        list.add(calendar.get(Calendar.YEAR))
        // Adding 1 turns Calendar's 0-based month into 1–12, the form toCalendar expects.
        list.add(calendar.get(Calendar.MONTH) + 1)
        list.add(calendar.get(Calendar.DAY_OF_MONTH))

        return list
    }

    return null
}

fun Long?.toDate(): Date {
    return if (this != null) {
        // The receiver is seconds, multiplied by 1000; a null receiver gives the current time, not
        // null.
        Date(this * 1000)
    } else {
        Date()
    }
}

fun Date.toLong(): Long {
    // Drops the milliseconds, so this inverts Long?.toDate up to sub-second precision.
    return this.time / 1000
}
/**
 * convert list of 3 numbers to Calendar object
 * The first entry is the year, the second entry is the month in the range 1-12 for january to december, and the third entry is the day.
 */
fun List<Int>?.toCalendar(): Calendar? {
    return this?.let {
        // A month of 0 or below is clamped to January. Days past the month's end roll over because
        // Calendar is lenient by default. A list under three entries throws rather than returning
        // null.
        val date = Calendar.getInstance()
        date.set(Calendar.YEAR, it[0])
        date.set(Calendar.MONTH, if (it[1] > 0) it[1] - 1 else 0)
        date.set(Calendar.DAY_OF_MONTH, it[2])

        return@let date
    }
}


/**
 * convert from "yyyy-MM-dd" to a list of year, month + 1 and day
 */
fun String.getListDate(): List<Int>  {
    // Gives the same list as DateUtils.getListDate for the same string.
    val dateArray: Array<String> = this.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    val month = dateArray[1].toInt() + 1

    val list = ArrayList<Int>()
    list.add(dateArray[0].toInt())
    list.add(month)
    list.add(dateArray[2].toInt())

    return list
}

/**
 * convert array to "yyyy-MM-dd" string
 */
fun ArrayList<Int>.getDatFromLista():String{
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.YEAR,this[0])
    // this[1] is set as Calendar's 0-based month without subtracting 1, so [y, 3, 9] from
    // convertToArray becomes "y-04-09".
    calendar.set(Calendar.MONTH,this[1])
    calendar.set(Calendar.DAY_OF_MONTH,this[2])

    return  DateUtils.getFormattedData("yyyy-MM-dd",calendar.timeInMillis)

}

fun ArrayList<Int>?.toDate(): Date?{
    var date: Date? = null

    if (this != null) {
        val calendar = Calendar.getInstance()

        // The list is read in reverse: index 0 is the day, index 2 the year, and index 1 is used
        // as a 0-based month. A null list gives null.
        calendar.set(Calendar.YEAR, this[2])
        calendar.set(Calendar.MONTH, this[1])
        calendar.set(Calendar.DAY_OF_MONTH, this[0])

        date = calendar.time
    } else {
        date = null
    }
    return date
}

/**
 * The same texts for callers that pass the context as the first argument.
 */
@JvmName("getHourStringFromDateOf")
fun getHourStringFromDate(context: Context, dateTime: Date?): String = context.getHourStringFromDate(dateTime)

/**
 * Each JvmName is required because every wrapper would otherwise have the same JVM signature as
 * the Context extension it calls, which compiles to a static method taking the Context first.
 */
@JvmName("getMinuteStringFromDateOf")
fun getMinuteStringFromDate(context: Context, dateTime: Date?): String = context.getMinuteStringFromDate(dateTime)

@JvmName("formatDateForVoyageSelectionOf")
fun formatDateForVoyageSelection(context: Context, date: Date?): String = context.formatDateForVoyageSelection(date)

@JvmName("formatDateForVoyageSelectionWithTimeOf")
fun formatDateForVoyageSelectionWithTime(context: Context, date: Date?): String = context.formatDateForVoyageSelectionWithTime(date)
