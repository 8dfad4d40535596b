/*
 * Converts two timestamps into an "HH:MM" elapsed-time string and maps a Throwable to an
 * internal-code DraleliaPaymentError.
 */
package it.dralelia.paymentskit.sosta

import it.dralelia.paymentskit.domain.DraleliaPaymentError
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

internal fun calculateParkingDuration(
    startDateString: String,
    endDateString: String
): String {
    // Input needs milliseconds and a zone offset; mismatched text makes parse throw
    // ParseException.
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.getDefault())
    val date1 = format.parse(startDateString)
    val date2 = format.parse(endDateString)
    if (date1 == null || date2 == null) {
        throw IllegalStateException("Invalid date format")
    }
    val differenceInMillis = date2.time - date1.time

    val hours = TimeUnit.MILLISECONDS.toHours(differenceInMillis)
    // Minutes come from what remains after whole hours: 5,400,000 ms gives "01:30".
    val minutes = TimeUnit.MILLISECONDS.toMinutes(differenceInMillis - TimeUnit.HOURS.toMillis(hours))

    return "%02d:%02d".format(Locale.getDefault(), hours, minutes)
}

internal fun Throwable.toDraleliaPaymentError(): DraleliaPaymentError {
    // Code 0 matches ERROR_CODE_INTERNAL.
    return DraleliaPaymentError(errorCode = 0, errorMessage = message)
}
