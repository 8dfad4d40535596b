/*
 * Sample values for the payment flow: two completions that only log, an SCA secret, a parking
 * ticket, an error as both text and Throwable, and a filled payments panel state. The completion,
 * ticket, secret and throwable types match the parameters of FakeSostaSDKImplementation's methods.
 */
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

@JvmField
val mockSostaSCACompletion: (result: Result<Unit>) -> Unit = {
    Log.d("Payments", "Executed Sosta completion with sostaSCAResult $it.")
}

/**
 * Matches presentPaymentView's completion; logging the Result shows either the token or the
 * failure.
 */
@JvmField
val mockSostaCompletion: (result: Result<String>) -> Unit = {
    Log.d("Payments", "Executing Sosta completion with token: $it.")
}

/**
 * requestSCA forwards only this object's secret field to the callbacks.
 */
val mockSostaSecret = SecretDataForSCA(
    "sostaSecret_12345"
)

/**
 * The parking window spans two hours, and requestedEndTime lies 15 minutes past parkingEndTime,
 * which matches parkingTimeCorrection.
 */
@JvmField
val mockSostaTicket : ParkingTicket = ParkingTicket(
    ParkingEstimateUiModel(
        notices = listOf("Notice 1", "Notice 2", "Notice 3"),
        notificationSent = false,
        parkingEndTime = "2024-01-01T18:00:00.000Z",
        parkingStartTime = "2024-01-01T16:00:00.000Z",
        parkingTimeCorrection = "15 minutes",
        parkingZoneId = "ZONE123",
        plateNumber = "ABC1234",
        price = 12.50,
        requestedEndTime = "2024-01-01T18:15:00.000Z",
    ),
    ParkingZoneUiModel(
        externalId = "EXT_ID_001",
        name = "Downtown Parking",
        description = "Convenient parking in the heart of the city",
        vendorId = "VENDOR001",
        vendorName = "ParkingVendor Inc.",
        vendorUrl = "https://www.parkingvendor.com",
        notices = "Please follow all posted signs and regulations.",
        stallCodeRequired = false,
        cityId = "CITY001"
    ),
)

/**
 * Holds the same text as mockSostaThrowable's message.
 */
@JvmField
val mockSostaError = "An error occurred in Sosta SDK"

/**
 * Passing a non-null throwable makes requestDismissPaymentView report an error rather than a
 * normal dismissal.
 */
@JvmField
val mockSostaThrowable = Throwable("An error occurred in Sosta SDK")

/**
 * priceCents 200 with currency EUR stands for 2.00 EUR.
 */
val mockPaymentsPanelUiState = PaymentsPanelUiState(
    title = "Stai acquistando",
    paymentMethod = PaymentMethodUiState(
        paymentMethodType = PaymentMethodTypeEnum.CREDIT_CARD,
        paymentMethodString = "Visa 4242"
    ),
    paymentsTicketUiState = PaymentsTicketUiState(
        title = "Biglietto Ordinario ATM",
        subTitle = "Valido 100 min",
        priceCents = 200,
        currency = "EUR",
        ticketType = DraleliaTicketType.PARKING
    ),
)
