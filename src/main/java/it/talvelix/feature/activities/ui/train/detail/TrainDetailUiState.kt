/*
 * Holds the strings and flags that a train activity detail screen shows. It meets the shared
 * ActivityDetailUiState contract and adds train-only date, ticket and trip fields. As a data class
 * it can be updated through copy with changed fields.
 */
package it.talvelix.feature.activities.ui.train.detail

import it.talvelix.feature.activities.ui.ActivityDetailUiState
import it.talvelix.feature.services.domain.model.ServiceType

data class TrainDetailUiState(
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
    val date: String,
    val ticket: String,
    val trip: String,
) : ActivityDetailUiState {
    /**
     * Blank starting state: all strings are empty and nullable fields are null. isLoading is true
     * here, unlike the primary constructor's default of false, so this state reads as still
     * loading.
     */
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
        showAnomaly = false,
        refresh = false,
        date = "",
        ticket = "",
        trip = "",
    )
}
