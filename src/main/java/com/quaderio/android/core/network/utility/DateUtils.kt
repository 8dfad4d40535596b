package com.quaderio.android.core.network.utility

import android.content.Context
import android.util.Log
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.HelperJava
import com.quaderio.android.model.utility.java.HelperSecurity
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Questa classe è una collezione di utility - helper
 * per la gestione di date.
 */
object DateUtils {

    // Constants ---------------------------------------------------------------------------------
    private val TAG = DateUtils::class.java.name

    /**
     * Pattern data per la validazione delle date
     */
    const val DATEFORMAT_VALIDATION = "yyyy-MM-dd'T'HH:mm:ssX"
    const val DATEFORMAT_IT_3 = "dd/MM/yyyy HH:mm"

    const val DATEFORMAT_IT_2 = "dd/MM/yyyy"

    /**
     * Day comes before month here, e.g. 2024-05-03 means 5 March.
     */
    const val DATEFORMAT_EN_2 = "yyyy-dd-MM"

    /**
     * Pattern data in formato ITA
     */
    const val DATEFORMAT_IT = "dd-MM-yyyy"

    /**
     * Pattern data in formato EN_
     */
    const val DATEFORMAT_EN = "yyyy-MM-dd"

    /**
     * Pattern data in formato ATOM
     */
    const val ATOM_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

    /**
     * Formato esteso
     */
    const val DATEFORMAT_EXTENDED = "yyyyMMdd"

    /**
     * Formato compatto
     */
    const val DATEFORMAT_COMPACT = "yyMMdd"

    const val DATEFORMAT_MVT = "yyyy-MM-dd HH:mm:ss.SSS"

    const val DATEFORMAT_HOUR_MIN = "HH:mm"

    const val DATEFORMAT_HOUR_MILLIS = "HH:mm:ss.SSS"

    fun addMonth(dateInMillisToChange: Long, numberOfMonthToAdd: Int): Date {
        val calendar: Calendar = getCalendar(Date(dateInMillisToChange))
        // Calendar clamps the day when the target month is shorter, e.g. 31 Jan plus 1 month gives
        // 28 or 29 Feb.
        calendar.add(Calendar.MONTH, numberOfMonthToAdd)
        return calendar.time
    }

    /**
     * Data attuale secondo [HelperNetwork.getDateTime]
     */
    val actualDate: Date
        get() = Date(HelperNetwork.getDateTime())

    fun getCalendar(date: Date?): Calendar {
        val cal = Calendar.getInstance(Locale.getDefault())
        cal.time = date
        return cal
    }

    /**
     * Converte una stringa in formato data con [Locale.getDefault]
     * utilizzando il pattern [convertionFormat]
     * @param dateStringToConvert [String]
     * @return data in millisecondi, null se non interpretabile
     */
    @JvmStatic
    fun covertDateFromTextToMillis(
        dateStringToConvert: String?,
        convertionFormat: String?
    ): Long? {
        // SimpleDateFormat is not thread-safe, so a new instance is built per call.
        val dateFormat =
            SimpleDateFormat(
                convertionFormat,
                Locale.getDefault()
            )
        return try {
            val date = dateFormat.parse(dateStringToConvert)
            // Returns epoch millis; a null input string throws rather than returning null, because
            // only ParseException is caught.
            date.time
        } catch (e: ParseException) {
            Helper.traceE(TAG, Log.getStackTraceString(e), true)
            null
        }
    }

    @JvmStatic
    fun createDateWithFormat(data: Long, convertionFormat: String?): String {
        // No locale is passed, so the device default locale applies.
        val dateFormat =
            SimpleDateFormat(
                convertionFormat
            )
        val date2Format = Date()
        return try {
            date2Format.time = data
            dateFormat.format(date2Format)
        } catch (e: Exception) {
            Helper.traceE(TAG, Log.getStackTraceString(e), true)
            // Retries the same format call after a failure, so a repeated exception propagates to
            // the caller.
            dateFormat.format(date2Format)
        }
    }

    /**
     * Converte una stringa in formato data con [Locale.getDefault]
     * utilizzando il pattern [DateFormat.SHORT]
     * @param dateStringToConvert [String]
     * @return data in millisecondi, null se non interpretabile
     */
    @JvmStatic
    fun covertDateFromTextToMillis(
        dateStringToConvert: String?
    ): Long? {
        // Parsing follows the device's short date style, so the accepted input shape depends on
        // the locale.
        val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())
        return try {
            val date = dateFormat.parse(dateStringToConvert)
            date.time
        } catch (e: ParseException) {
            Helper.traceE(TAG, Log.getStackTraceString(e), true)
            null
        }
    }


    /**
     * Ottiene la data di default formattata per la localizzazione passata.
     * @param context Contesto dell'applicazione
     * @param date data da convertire
     * @return data formattata per localizzazione
     */
    fun convertDataLocate(context: Context?, date: Date?): String {
        return try {
            android.text.format.DateFormat.getDateFormat(context).format(date)
        } catch (e: Exception) {
            "Error data --/--/--"
        }
    }

    /**
     * Ottiene l'orario di default formattato per la localizzazione passata.
     * @param context Contesto dell'applicazione
     * @param date data da convertire
     * @return orario formattato per localizzazione
     */
    fun convertTimeLocate(context: Context?, date: Date?): String {
        return try {
            android.text.format.DateFormat.getTimeFormat(context).format(date)
        } catch (e: Exception) {
            "Error Time --/--"
        }
    }

    /**
     * Ottiene la data di default formattata per la localizzazione passata.
     * @param context Contesto dell'applicazione
     * @param dd Giorno del mese
     * @param mm Mese (0 per gennaio)
     * @param yyyy Anno
     * @return data formattata per localizzazione
     */
    fun createDateLocateString(context: Context?, dd: Int, mm: Int, yyyy: Int): String {
        val calendar: Calendar = Calendar.getInstance(Locale.getDefault())
        // Fields not set here (time of day) keep the current clock values.
        calendar[Calendar.DAY_OF_MONTH] = dd
        calendar[Calendar.MONTH] = mm
        calendar[Calendar.YEAR] = yyyy
        return convertDataLocate(context, calendar.time)
    }

    fun createDateLocateString(context: Context?, time: Long): String {
        val calendar: Calendar = Calendar.getInstance(Locale.getDefault())
        calendar.timeInMillis = time
        val date = calendar.time
        return "${convertDataLocate(context, date)} ${convertTimeLocate(context, date)}"
    }

    fun createDateLocateNoTimeString(context: Context?, time: Long): String {
        val calendar: Calendar = Calendar.getInstance(Locale.getDefault())
        calendar.timeInMillis = time
        return convertDataLocate(context, calendar.time)
    }

    fun getStringDataLocal(context: Context?, birthDate: List<Int>): String {
        // The list is read as year, month, day; the month is passed as is, so it must be 0-based.
        return createDateLocateString(context, birthDate[2], birthDate[1], birthDate[0])
    }

    fun getStringData(birthDate: List<Int>): String {
        // Prints the values as stored, without zero padding, e.g. [2024, 3, 7] gives "2024-3-7".
        return "${birthDate[0]}-${birthDate[1]}-${birthDate[2]}"
    }

    /**
     * Crea una data a partire da giorno, mese e anno.
     * @param dd Giorno del mese
     * @param mm Mese (0 per gennaio)
     * @param yyyy Anno
     * @return data
     */
    fun createDateLocateDate(dd: Int, mm: Int, yyyy: Int): Date {
        val calendar: Calendar = Calendar.getInstance(Locale.getDefault())
        calendar[Calendar.DAY_OF_MONTH] = dd
        calendar[Calendar.MONTH] = mm
        calendar[Calendar.YEAR] = yyyy
        return calendar.time
    }

    /**
     * Crea una data al primo giorno del mese indicato, partendo dall'orario attuale.
     * @param mm Mese (1 per gennaio)
     * @param yyyy Anno
     * @return data
     */
    fun createDateLocateByMonthYear(mm: Int, yyyy: Int): Date {
        val calendar: Calendar = Calendar.getInstance(Locale.getDefault())
        calendar.timeInMillis = HelperNetwork.getDateTime()
        calendar[Calendar.DAY_OF_MONTH] = 1
        // Converts a 1-based month to Calendar's 0-based one; a value of 0 stays 0, so 0 and 1
        // both mean January.
        calendar[Calendar.MONTH] = if (mm - 1 >= 0) mm - 1 else mm
        calendar[Calendar.YEAR] = yyyy
        return calendar.time
    }

    fun createDateLocateStringForPicker(time: Long): String {
        val calendar: Calendar = Calendar.getInstance(Locale.getDefault())
        calendar.timeInMillis = time
        // The month is 0-based, e.g. 7 March gives "2024-2-7".
        return "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH]}-${calendar[Calendar.DAY_OF_MONTH]}"
    }

    fun getFormattedData(
        @Suppress("SameParameterValue") format: String,
        time: Long?
    ): String {
        return time?.let {
            SimpleDateFormat(
                format,
                Locale.getDefault()
            ).format(it)
        } ?: ""
    }

    fun isToday(time: Long): Boolean {
        return HelperJava.isSameDay(HelperSecurity.getDateTime(), time)
    }

    fun isTodayOrTomorrow(dateToCompare: Date): Boolean {
        return isTodayOrTomorrow(Date(HelperSecurity.getDateTime()), dateToCompare)
    }

    fun isTodayOrTomorrow(now: Date, dateToCompare: Date): Boolean {
        return HelperJava.isSameDay(
            now.time,
            dateToCompare.time
        ) || isTomorrow(now.time, dateToCompare.time)
    }

    fun isTimeExpired(time: Long): Boolean {
        return HelperJava.isComapareToDateB(Date(HelperSecurity.getDateTime()), Date(time))
    }

    fun isTomorrow(date2: Long): Boolean {
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.timeInMillis = HelperNetwork.getDateTime()
        cal2.timeInMillis = date2
        // Rolling the reference time forward one day handles month and year boundaries, e.g. 31
        // Dec becomes 1 Jan of the next year.
        cal1.add(Calendar.DAY_OF_MONTH, 1)
        return (
                cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
                        cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
                )
    }

    fun isTomorrow(date1: Long, date2: Long): Boolean {
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.timeInMillis = date1
        cal2.timeInMillis = date2
        cal1.add(Calendar.DAY_OF_MONTH, 1)
        return (
                cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
                        cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
                )
    }

    /**
     * Ottiene la data in millisecondi.
     * @param dtStart Data in stringa
     * @param format Formato della data
     * @return data in millisecondi, l'orario attuale se non interpretabile
     */
    fun stringSimpleDate(dtStart: String, format: String): Long {
        val format = SimpleDateFormat(format)
        return try {
            val date = format.parse(dtStart)
            date.time
        } catch (e: ParseException) {
            e.printStackTrace()
            // A string that cannot be parsed falls back to the current device time, not the server
            // time.
            System.currentTimeMillis()
        }
    }

    fun getDateOrTime(timestamp: Long): String {
        return if (HelperJava.isSameDay(HelperSecurity.getDateTime(), timestamp))
            HelperJava.getHourAndMinute(timestamp)
        else
            createDateWithFormat(timestamp, DATEFORMAT_IT_3) ?: "No Value"
    }

    fun getDateByTimeSpam(context: Context, timestamp: Long): String {
        return convertDataLocate(context, Date(timestamp))
    }

    fun Long.secondToMinutes(): Long {
        return TimeUnit.SECONDS.toMinutes(this)
    }

    fun isInsideXHours(eta: Long, untilHours: Int): Boolean {
        val maxDate: Calendar = Calendar.getInstance()
        maxDate.setTimeInMillis(HelperNetwork.getDateTime())
        // The window ends exactly untilHours after the current time; an eta exactly at the limit
        // counts as inside.
        maxDate.add(Calendar.HOUR_OF_DAY, untilHours)
        val currentTime: Calendar = Calendar.getInstance()
        currentTime.setTimeInMillis(eta)
        // Calendar comparison uses instant time, so the time zone of either instance does not
        // matter.
        return maxDate >= currentTime
    }
}
