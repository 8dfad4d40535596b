package co.fendetor.android.tripo.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Helpers to format, parse and compare dates and travel times.
 */
class DateUtils {

    companion object {

        const val DATEFORMAT_EN = "yyyy-MM-dd"
        const val DATEFORMAT_IT = "dd-MM-yyyy"
        val DATEFORMAT_MVT = "yyyy-MM-dd HH:mm:ss.SSS"

        /**
         * @description return hour and minute duration time
         * @param departureTime
         * @param arrivalTime
         */
        internal fun getTravelHours(departureTime: Long?, arrivalTime: Long?): Pair<Int, Int> {
            var hours = 0
            var min = 0
            if (departureTime != null && arrivalTime != null) {
                // Inputs are in seconds, so 9000 s gives 2 h and 30 min; the order of the two
                // times does not matter, since both parts are made positive.
                val diff: Long = arrivalTime - departureTime
                val diffHours: Long = diff / 3600
                // Either time being null gives (0, 0).
                hours = Math.abs(diffHours.toInt())
                min = (((diff - (diffHours * 60 * 60)) / 60).toInt()).let {
                    Math.abs(it)
                }
            }
            return Pair(hours, min)
        }


        internal fun getDiffHours(departureTime: Long?, arrivalTime: Long?): Int {
            var hours = 0
            if (departureTime != null && arrivalTime != null) {
                // Whole hours only, rounded toward zero, then made positive.
                hours = ((arrivalTime - departureTime) / 3600).toInt().let {
                    Math.abs(it)
                }
            }
            return hours
        }

        internal fun dateToStringEng(date : Long?) : String {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            // A null date formats the current time, with the device time zone.
            val date = Date(date ?: System.currentTimeMillis())
            return sdf.format(date)
        }

        internal fun getRouteDateAndTime(dateFormatted: String, departureDate: Date, arrivalDate: Date) : String {
            // Dates are cut to whole seconds for getTravelHours; the result is shown as "2h30min",
            // or "2h" when minutes are zero.
            val hours = getTravelHours((departureDate.time / 1000), (arrivalDate.time / 1000))
            return ( dateFormatted + ", " + getHourStringFromDate(departureDate) + ":" + getMinuteStringFromDate(departureDate)) +
                    " - " +
                    (getHourStringFromDate(arrivalDate) + ":" + getMinuteStringFromDate(arrivalDate) + " (" + hours.first + "h" + (if(hours.second != 0 ) hours.second.toString() + "min" else "") +")")
        }

        internal fun getFormattedData(format: String, time: Long?): String {
            var timeToChange = ""
            // A null time gives an empty string, never null.
            if(time != null) {
                val sdf = SimpleDateFormat(format, Locale.getDefault())
                val netDate = Date(time)
                timeToChange = sdf.format(netDate)
            }
            return timeToChange
        }

        /**
         * list[1] is reduced by one, so [2024, 3, 15] gives "2024-2-15"; a list shorter than three
         * gives null.
         */
        internal fun getStringFromList(list: List<Int>) : String? {
            return try {
                "${list[0]}-${list[1]-1}-${list[2]}"
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Only year, month and day are set; the hour, minute and second stay at the current time.
         */
        internal fun getTimeFromList(list: List<Int>) : Long? {
            return try {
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
            // Calendar.MONTH is zero-based and is printed without adding one, so March gives
            // "2024-2-15", the form getListDate reads.
            return "${calendar.get(Calendar.YEAR)}-${calendar[Calendar.MONTH]}-${calendar[Calendar.DAY_OF_MONTH]}"
        }

        internal fun getListDate(date : String): List<Int> {
            val dateList = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // The month is raised by one, undoing dateToStringCalendar; fewer than three parts or
            // a non-number throws.
            return arrayListOf<Int>(dateList[0].toInt(), (dateList[1].toInt()+1), dateList[2].toInt())
        }

        internal fun getCalendarDate(date : String): Calendar {
            val dateList = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            return Calendar.getInstance().apply {
                this[Calendar.YEAR] = dateList[0].toInt()
                // The month is used as is, so the string must already hold the zero-based month.
                this[Calendar.MONTH] = dateList[1].toInt()
                this[Calendar.DAY_OF_MONTH] = dateList[2].toInt()
            }
        }

        internal fun getListDateNoPlus(date : String): List<Int> {
            val dateList = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            return arrayListOf(dateList[0].toInt(), dateList[1].toInt(), dateList[2].toInt())
        }

    }
}
