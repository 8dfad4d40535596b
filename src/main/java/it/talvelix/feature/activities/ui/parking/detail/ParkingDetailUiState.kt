/*
 * Holds the parking detail screen's state: the ActivityDetailUiState fields shared with other
 * activity details, plus the parking-only zone, vehicle, date and rate, all as display-ready
 * strings. The no-argument constructor gives the loading placeholder, and the primary constructor
 * gives filled states.
 */
package it.talvelix.feature.activities.ui.parking.detail

import it.talvelix.feature.activities.ui.ActivityDetailUiState
import it.talvelix.feature.services.domain.model.ServiceType

/**
 * Only type and the three badge fields are nullable, so the placeholder leaves them null and fills
 * the other text fields with empty strings; the four flags default to false.
 */
data class ParkingDetailUiState(
    override val id: String,
    override val type: ServiceType?,
    override val pnr: String,
    override val title: String,
    override val subtitle: String,
    override val paymentMethod: String,
    override val cost: String,
    override val currency: String,
    override val badge: String?,
    override val badgeColor: String?,
    override val badgeTextColor: String?,
    override val receiptUrl: String,
    override val allowAnomaly: Boolean,
    override val isLoading: Boolean = false,
    override val showError: Boolean = false,
    override val showAnomaly: Boolean = false,
    override val refresh: Boolean = false,

    val zone: String,
    val vehicle: String,
    val date: String,
    val rate: String
) : ActivityDetailUiState {

    // Empty state shown while the detail is loading
    constructor() : this(
        id = "",
        type = null,
        pnr = "",
        title = "",
        subtitle = "",
        paymentMethod = "",
        cost = "",
        currency = "",
        badge = null,
        badgeColor = null,
        badgeTextColor = null,
        receiptUrl = "",
        allowAnomaly = false,
        isLoading = true,
        showError = false,
        refresh = false,
        zone = "",
        vehicle = "",
        date = "",
        rate = ""
    )
}
