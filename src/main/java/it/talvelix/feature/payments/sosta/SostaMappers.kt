package it.talvelix.feature.payments.sosta

import it.talvelix.feature.payments.domain.DraleliaPaymentError
import it.talvelix.feature.payments.domain.DraleliaPaymentTicket
import it.talvelix.feature.payments.domain.DraleliaTicketType
import it.talvelix.parkingstop.payment.ParkingTicket
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Maps a parking ticket to a payment ticket; throws if either estimate time fails to parse.
 */
fun ParkingTicket.toDraleliaPaymentTicket(): DraleliaPaymentTicket {
    val duration = calculateParkingDuration(estimate.parkingStartTime, estimate.parkingEndTime)

    // Price times 100, rounded to the nearest cent: 1.5 becomes 150 cents, 2.999 becomes 300.
    return DraleliaPaymentTicket(
        subTitle = duration, // Duration of the parking
        title = this.parkingZone.description, // Description of the parking zone
        priceCents = (this.estimate.price * 100).roundToInt(), // Amount converted to cents
        currency = "EUR", // Currency
        ticketType = DraleliaTicketType.PARKING, // Type of the ticket
    )
}

/**
 * Expects ISO-8601 text with milliseconds and a zone offset, like 2024-01-01T10:00:00.000Z.
 */
fun calculateParkingDuration(
    startDateString: String,
    endDateString: String,
): String {
    // Define the date format
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.getDefault())

    // Parse the input strings to Date objects
    val startDate: Date? = dateFormat.parse(startDateString)
    // An unparsable string throws ParseException here, before the null check below.
    val endDate: Date? = dateFormat.parse(endDateString)

    // Ensure that both dates are not null
    if (startDate == null || endDate == null) {
        // An end time before the start gives negative parts, like "-01:-30".
        throw IllegalStateException("Invalid date format")
    }

    // Calculate the difference in milliseconds
    val durationMillis = endDate.time - startDate.time

    // Convert milliseconds to hours and minutes
    val hours = TimeUnit.MILLISECONDS.toHours(durationMillis)
    // 5,400,000 ms gives 1 hour, then 30 leftover minutes, so "01:30"; seconds are dropped.
    val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis - TimeUnit.HOURS.toMillis(hours))

    // Return the duration in HH:mm format
    return String.format(Locale.getDefault(), "%02d:%02d", hours, minutes)
}

/**
 * Code is always 0, and message may be null.
 */
fun Throwable.toDraleliaPaymentError() = DraleliaPaymentError(0, errorMessage = this.message)
