/*
 * Maps a parking ticket, made of an estimate plus its zone, to the payment ticket through
 * toDraleliaPaymentTicket. It checks the title, the duration text, the price in cents and the
 * type.
 */
package it.talvelix.feature.payments

import it.talvelix.feature.payments.domain.DraleliaTicketType
import it.talvelix.feature.payments.sosta.toDraleliaPaymentTicket
import it.talvelix.parkingstop.payment.ParkingEstimateUiModel
import it.talvelix.parkingstop.payment.ParkingTicket
import it.talvelix.parkingstop.payment.ParkingZoneUiModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** A parking estimate reaches the payment panel as a ticket priced in cents, with its duration. */
class SostaMappersTest {

    @Test
    fun parkingTicketBecomesAPaymentTicketInCentsWithItsDuration() {
        // The estimate runs from 10:00 to 11:30 for 2.5 euros, and the zone's third argument, Zona
        // Centro, becomes the title.
        val ticket = ParkingTicket(
            ParkingEstimateUiModel(emptyList(), false, "2024-01-01T11:30:00.000Z", "2024-01-01T10:00:00.000Z",
                "", "Z1", "AB123CD", 2.5, "2024-01-01T11:30:00.000Z"),
            ParkingZoneUiModel("E1", "Centro", "Zona Centro", "V1", "Vendor", "https://vendor", null, false, "MI")
        )

        val payment = ticket.toDraleliaPaymentTicket()

        assertEquals("Zona Centro", payment.title)
        // The ninety minutes between 10:00 and 11:30 are written as hours and minutes.
        assertEquals("01:30", payment.subTitle)
        // 2.5 × 100 = 250.
        assertEquals(250, payment.priceCents)
        assertEquals(DraleliaTicketType.PARKING, payment.ticketType)
    }

    @Test
    fun aPriceOfOneEuroFifteenIsChargedAsOneHundredFifteenCents() {
        val ticket = ParkingTicket(
            ParkingEstimateUiModel(emptyList(), false, "2024-01-01T10:35:00.000Z", "2024-01-01T10:00:00.000Z",
                "", "Z1", "AB123CD", 1.15, "2024-01-01T10:35:00.000Z"),
            ParkingZoneUiModel("E1", "Centro", "Zona Centro", "V1", "Vendor", "https://vendor", null, false, "MI")
        )

        // As a double, 1.15 × 100 comes out just under 115, so a conversion that truncated would
        // give 114; the expected 115 needs rounding.
        assertEquals(115, ticket.toDraleliaPaymentTicket().priceCents)
    }
}
