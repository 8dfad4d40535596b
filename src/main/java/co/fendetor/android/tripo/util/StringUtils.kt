/*
 * Turns raw values into display text for an Android app. Route strings are split on " - " into
 * departure and arrival, BigDecimal amounts are formatted with two decimals, day and month numbers
 * are mapped to string resources, and an estimates response is reduced to one message. Null, empty
 * or out-of-range input falls back to the tripo_default_no_value or tripo_generic_error resource,
 * read through the receiving Context. String extensions check email and loyalty-card formats, and
 * top-level wrappers take the Context as an ordinary first argument.
 */
package co.fendetor.android.tripo.util

import android.content.Context
import android.util.Patterns
import co.fendetor.android.tripo.R
import com.quaderio.android.model.v3.ExtendedEstimatesResponse
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * Takes the text before the first " - ", so "Roma - Milano" gives "Roma"; a non-empty string with
 * no separator is returned whole.
 */
fun Context.getDeparturePlace(routeString: String?): String {
    return if(routeString.isNullOrEmpty()) getString(R.string.tripo_default_no_value)
    else routeString.split(" - ")[0]
}

fun Context.getArrivalPlace(routeString: String?): String {
    // Only the text before and after the first " - " is used; a non-empty string with no " - " has
    // no index 1 and gets the placeholder text.
    return if(routeString.isNullOrEmpty()) getString(R.string.tripo_default_no_value)
    else routeString.split(" - ").getOrElse(1) { getString(R.string.tripo_default_no_value) }
}

fun Context.formatNumberWithTwoDecimals(number: BigDecimal?): String {
    // Pattern "0.00" keeps one digit before the point for values under one, so 0.5 becomes "0.50".
    return if(number!=null) DecimalFormat("0.00").format(number).toString()
    else getString(R.string.tripo_default_no_value)
}

fun Context.formatNumberToString(number: BigDecimal?): String {
    // The "," flag groups thousands and ".2f" rounds to two places, both following the default
    // locale, so 1234.5 becomes "1,234.50" in an English locale.
    return if(number!=null) String.format("%,.2f", number)
    else getString(R.string.tripo_default_no_value)
}

fun Context.convertDay(dayOfWeek: Int): String {
    // Only the values 1 to 7 map to day resources, with 1 giving tripo_sunday; 0, 8 or any other
    // value gets the placeholder.
    return when(dayOfWeek){
        1 -> getString(R.string.tripo_sunday)
        2 -> getString(R.string.tripo_monday)
        3 -> getString(R.string.tripo_thuesday)
        4 -> getString(R.string.tripo_wednesday)
        5 -> getString(R.string.tripo_thursday)
        6 -> getString(R.string.tripo_friday)
        7 -> getString(R.string.tripo_saturday)
        else -> getString(R.string.tripo_default_no_value)
    }
}

fun Context.convertMonth(month: Int): String {
    // Months are zero-based here, so 0 gives tripo_gennaio and 11 gives tripo_dicembre, while 12
    // or -1 gets the placeholder.
    return when(month){
        0 -> getString(R.string.tripo_gennaio)
        1 -> getString(R.string.tripo_febbraio)
        2 -> getString(R.string.tripo_marzo)
        3 -> getString(R.string.tripo_aprile)
        4 -> getString(R.string.tripo_maggio)
        5 -> getString(R.string.tripo_giugno)
        6 -> getString(R.string.tripo_luglio)
        7 -> getString(R.string.tripo_agosto)
        8 -> getString(R.string.tripo_settembre)
        9 -> getString(R.string.tripo_ottobre)
        10 -> getString(R.string.tripo_novembre)
        11 -> getString(R.string.tripo_dicembre)
        else -> getString(R.string.tripo_default_no_value)
    }
}

const val NUMBER = "0123456789/?!:;%"
const val NAME_SURNAME_REGEX = "^.*[a-zA-Z '\u00e0\u00e9\u00e8\u00ec\u00ed\u00f2\u00f9\u00e4\u00eb\u00ef\u00f6\u00fc\u00e7\u00c0\u00c4\u00c8\u00cb\u00cc\u00cf\u00d2\u00d6\u00d9\u00dc_-]"

/**
 * Lowercasing with Locale.ROOT keeps the result the same on every device locale. The whole string
 * must fit Android's EMAIL_ADDRESS pattern, which is rebuilt as a Regex on each call.
 */
fun String.isValidateEmail() : Boolean {
    val email = this.lowercase(Locale.ROOT)
    val emailPattern = Patterns.EMAIL_ADDRESS.toString()
    return email.matches(emailPattern.toRegex())
}

fun String.isValidLoyaltyCard(): Boolean {
    val patternValidator : Pattern = Pattern.compile("[0-9]{9,9}", Pattern.CASE_INSENSITIVE)
    // matches() requires the whole string to be exactly nine digits, so
    // "1234567890" does not pass.
    return patternValidator.matcher(this).matches()
}

/**
 * Order of checks: a non-empty estimate list gives the generic error. Otherwise, a non-empty
 * errors list gives its first description, or the generic error if that description is null.
 * Failing that, the first message is returned, or the generic error when there are no messages.
 */
fun Context.getNoEstimateMessageToShow(estimatesResponse: ExtendedEstimatesResponse): String {
    return if(!estimatesResponse.estimates.isNullOrEmpty()){
        resources.getString(R.string.tripo_generic_error)
    } else {
        if(estimatesResponse.errors?.isNotEmpty() == true) {
            if (estimatesResponse.errors?.get(0)?.description == null)
                resources.getString(R.string.tripo_generic_error)
            else estimatesResponse.errors!![0].description!!
        }
        else {
            if (!estimatesResponse.messages.isNullOrEmpty()) estimatesResponse.messages!![0]
            else getString(R.string.tripo_generic_error)
        }
    }
}

/**
 * The same names for callers that pass the context as the first argument.
 */
@JvmName("convertDayOf")
fun convertDay(context: Context, dayOfWeek: Int): String = context.convertDay(dayOfWeek)

@JvmName("convertMonthOf")
fun convertMonth(context: Context, month: Int): String = context.convertMonth(month)

@JvmName("formatNumberToStringOf")
fun formatNumberToString(context: Context, number: BigDecimal?): String = context.formatNumberToString(number)
