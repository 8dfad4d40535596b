/*
 * Holds one fixed ParkingDetailUiState for a finished parking session, with all display strings
 * already formatted.
 */
package it.talvelix.feature.activities.ui.parking.detail

import it.talvelix.feature.services.domain.model.ServiceType

/**
 * isLoading is false here, unlike the no-argument constructor, so this renders as loaded content;
 * showError, showAnomaly and refresh keep their false defaults.
 */
val mockParkingDetailUiState = ParkingDetailUiState(
    id = "1",
    type = ServiceType.PARKING,
    pnr = "ID servizio EREQ8477",
    title = "Riepilogo Sosta",
    subtitle = "Terminata",
    paymentMethod = "Visa 4242",
    cost = "Totale 22,50€",
    currency = "EUR",
    badge = "bigletto pagato",
    badgeColor = "#FFA726",
    badgeTextColor = "#FFFFFF",
    receiptUrl =  "https://taxi.example/datasrv/v3/receipts/5deaabfd62e680b87a337c38",
    zone = "Milan - Zone 70327",
    vehicle = "Car EH123BO",
    date = "Dalle 15:00 del 06/12/2022 alle 15:00 del 07/12/2022",
    allowAnomaly = false,
    isLoading = false,
    rate = "Rate 0.30€/minute"
)
