/*
 * Turns raw ticket data into display values: a Base64 photo into a Bitmap, amounts into
 * two-decimal locale strings, and dates into day.month.year hour:minute text. The date text is
 * assembled from the single-field Date extensions below, and a null date falls back to a
 * placeholder string resource.
 */
package com.quaderio.android.ticketlib.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.quaderio.android.ticketlib.R
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal fun createBitmap(photo: String): Bitmap?{
    // Malformed Base64 makes decode throw, while bytes that are not an image make decodeByteArray
    // return null.
    val decodedString = Base64.decode(photo, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
}

/**
 * Positive amounts are divided by 100 unless haveToDivide is false, so 150 becomes 1.50 in an
 * English locale. Zero or negative input gives the fixed "0.00" whatever the locale.
 */
internal fun getPriceByLocateOrZero(number: Double, haveToDivide : Boolean = true): String {
    return if (number > 0) {
        getPriceByLocate(if (haveToDivide) number / 100 else number)
    } else "0.00"
}

/**
 * Get price with comma (,) according to locale of the user, for example in Italian we have **0,50 €**
 *
 * @param number value to format
 *
 */
internal fun getPriceByLocate(number: Double): String {
    return when {
        number > 0 -> {
            val nf: NumberFormat = NumberFormat.getInstance(Locale.getDefault())
            nf.minimumFractionDigits = 2
            nf.maximumFractionDigits = 2
            // FLOOR truncates instead of rounding, so 1.999 is shown as 1.99.
            nf.roundingMode = RoundingMode.FLOOR
            nf.format(number)
        }
        else -> ""
    }
}

//DATE
internal fun Context.formatDateForTicket(date: Date?) : String{
    return if(date != null) {
        // Day and month pass through toInt, so a leading zero is dropped and day "05" prints as 5,
        // while hour and minute keep two digits.
        val month = date.getMonthValueFromDate().toString()
        var day = date.getDayOfMonthFromDate().toString()
        val year = date.getYearFromDate().toString()

        "$day.$month.$year ${getHourStringFromDate(date)}:${getMinuteStringFromDate(date)}"
    }
    else{
        getString(R.string.ticket_lib_default_no_value)
    }
}
internal fun Date.getMinuteFromDate() : Int{
    return SimpleDateFormat("mm").format(this).toInt()
}

internal fun Date.getMonthValueFromDate() : Int{
    return SimpleDateFormat("MM").format(this).toInt()
}

internal fun Date.getYearFromDate() : Int{
    return SimpleDateFormat("yyyy").format(this).toInt()
}

internal fun Date.getDayOfMonthFromDate() : Int{
    return SimpleDateFormat("dd", Locale.getDefault()).format(this).toInt()
}

internal fun Context.getHourStringFromDate(date: Date?) : String{
    return date?.let { SimpleDateFormat("HH").format(it) } ?: run { getString(R.string.tb_default_no_value) }
}

internal fun Context.getMinuteStringFromDate(date: Date?) : String{
    return date?.let { SimpleDateFormat("mm").format(it) } ?: run { getString(R.string.tb_default_no_value) }
}
