/*
 * Turns a shop order's serialized trip and passenger data into Ticket objects and opens the ticket
 * library's QR code screens. openSimpleTicket reads the order's metadata and shows one ticket for
 * the first trip option only. openMultipleTickets reads the shop item's original data and builds
 * one ticket per trip option for a paged screen. Both rely on createTicket, which uses just the
 * first trip of the first group and the first passenger.
 */
package co.fendetor.android.tripo.ui.common

import android.content.Context

import androidx.core.content.ContextCompat

import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.util.deserializePassengers
import co.fendetor.android.tripo.util.deserializeTripOptions

import com.quaderio.android.model.v3.ShopOrder
import com.quaderio.android.model.v3.TripOption
import com.quaderio.android.model.v3.TripPassenger
import com.quaderio.android.ticketlib.TicketStart.TicketLibStart
import com.quaderio.android.ticketlib.model.Ticket

import java.util.Locale

fun openSimpleTicket(context: Context, shopOrder: ShopOrder, providerName: String?) {
    // A null result throws at `!!`, and an empty list throws at index 0.
    val tripOption = deserializeTripOptions(shopOrder.metadata)
    val pax = deserializePassengers(shopOrder.metadata)

    TicketLibStart.startSimpleQrCodeActivity(
        context,
        createTicket(context, tripOption!![0], pax)
    )
}

fun openMultipleTickets(context: Context, shopOrder: ShopOrder, providerName: String?) {
    val tripOption = deserializeTripOptions(shopOrder.shopItem?.originalData)
    val pax = deserializePassengers(shopOrder.shopItem?.originalData)
    val ticketList: MutableList<Ticket> = arrayListOf()

    // With null or empty trip options, no ticket screen is opened at all.
    if (!tripOption.isNullOrEmpty()) {
        tripOption.forEachIndexed { _, tripOpt ->
            ticketList.add(
                createTicket(context, tripOpt, pax)
            )
        }
        TicketLibStart.startPagedQrCodeActivity(context, ticketList)
    }
}

private fun createTicket(
    context: Context,
    tripOpt: TripOption,
    pax: List<TripPassenger>
): Ticket {

    // Only counts above one take the plural: 3 gives "3 passeggeri", while 1 and 0 give "1
    // passeggero" and "0 passeggero".
    val passengerCount =
        if (pax.size > 1) pax.size.toString() + " passeggeri" else "${pax.size} passeggero"

    // The description lists the departure short name and description, then the arrival's, then the
    // disclaimer, separated by blank lines.
    val description =
        "${tripOpt.tripGroups[0].trips[0].departureLocation.shortName}:\n${tripOpt.tripGroups[0].trips[0].departureLocation.description}" +
                "\n\n${tripOpt.tripGroups[0].trips[0].arrivalLocation.shortName}:\n" +
                "${tripOpt.tripGroups[0].trips[0].arrivalLocation.description}" +
                "\n\n${context.resources.getString(R.string.tripo_terravision_ticket_disclaimer)}"

    // The constructor arguments are positional. A missing drawable, QR code or PNR, or an empty
    // passenger list, makes this throw. The holder's name comes from the first passenger only.
    return Ticket(
        context.getString(co.fendetor.android.tripo.R.string.your_ticket).uppercase(Locale.getDefault()),
        ContextCompat.getDrawable(context, R.drawable.terravision)!!,
        "${tripOpt.tripGroups[0].trips[0].departureLocation.name} > ${tripOpt.tripGroups[0].trips[0].arrivalLocation.name}",
        passengerCount,
        tripOpt.tripGroups[0].trips[0].qrCode!!,
        tripOpt.tripGroups[0].trips[0].pnr!!,
        "",
        "",
        "${pax[0].firstName} ${pax[0].lastName}",
        tripOpt.tripGroups[0].trips[0].departureTime,
        "",
        description
    )
}
