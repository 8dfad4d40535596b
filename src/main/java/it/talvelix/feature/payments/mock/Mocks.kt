package it.talvelix.feature.payments.mock

import android.util.Log
import it.talvelix.feature.payments.domain.DraleliaTicketType
import it.talvelix.feature.payments.ui.PaymentMethodUiState
import it.talvelix.feature.payments.ui.PaymentsPanelUiState
import it.talvelix.feature.payments.ui.PaymentsTicketUiState
import it.talvelix.models.enums.PaymentMethodTypeEnum
import it.talvelix.parkingstop.payment.ParkingEstimateUiModel
import it.talvelix.parkingstop.payment.ParkingTicket
import it.talvelix.parkingstop.payment.ParkingZoneUiModel
import it.talvelix.parkingstop.payment.SecretDataForSCA

/**
 * JvmField exposes these as plain static fields so Java callers and tests can read them without
 * getters.
 */
@JvmField
val mockSostaSCACompletion: (result: Result<Unit>) -> Unit = {
    Log.d("Payments", "Executed Sosta completion with sostaSCAResult $it.")
}

@JvmField
val mockSostaCompletion: (result: Result<String>) -> Unit = {
    Log.d("Payments", "Executing Sosta completion with token: $it.")
}

val mockSostaSecret = SecretDataForSCA(
    "sostaSecret_12345"
)

/**
 * Sample ticket for previews and tests; the times are preformatted strings, so no clock or time
 * zone is involved.
 */
@JvmField
val mockSostaTicket : ParkingTicket = ParkingTicket(
    ParkingEstimateUiModel(
        notices = listOf("Notice 1", "Notice 2", "Notice 3"),
        isParkingAllowed = true,
        parkingEndTimeFormatted = "18:00",
        vetrocontrolloEndTimeFormatted = "16:00",
        minimumPeriodFeeString = "15 minutes",
        zoneId = "ZONE123",
        plate = "ABC1234",
        estimatedFee = 12.50,
        parkingStartTimeFormatted = "18:15",
    ),
    ParkingZoneUiModel(
        externalId = "EXT_ID_001",
        description = "Downtown Parking",
        extendedDescription = "Convenient parking in the heart of the city",
        vendorId = "VENDOR001",
        vendorName = "ParkingVendor Inc.",
        vendorUrl = "https://www.parkingvendor.com",
        notes = "Please follow all posted signs and regulations.",
        hasMobilityImpaired = false,
        cityId = "CITY001"
    ),
)

@JvmField
val mockSostaError = "An error occurred in Sosta SDK"

@JvmField
val mockSostaThrowable = Throwable("An error occurred in Sosta SDK")

/**
 * Sample panel state: priceCents 200 shows as 2.00 EUR with a default Visa card.
 */
val mockPaymentsPanelUiState = PaymentsPanelUiState(
    title = "Stai acquistando",
    defaultPaymentMethod = PaymentMethodUiState(
        paymentMethodType = PaymentMethodTypeEnum.CREDIT_CARD,
        cardNumber = "Visa 4242"
    ),
    paymentsTicket = PaymentsTicketUiState(
        title = "Biglietto Ordinario ATM",
        subTitle = "Valido 100 min",
        priceCents = 200,
        currency = "EUR",
        ticketType = DraleliaTicketType.PARKING
    ),
)
