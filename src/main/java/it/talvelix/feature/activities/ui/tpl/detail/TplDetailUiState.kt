/*
 * Holds the display state for a TPL activity detail screen. It fills the shared
 * ActivityDetailUiState fields and adds ticket, zone, date and validity.
 */
package it.talvelix.feature.activities.ui.tpl.detail

import it.talvelix.feature.activities.ui.ActivityDetailUiState
import it.talvelix.feature.services.domain.model.ServiceType

data class TplDetailUiState(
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

    val ticket: String,
    val zone: String,
    val date: String,
    val validity: String,
) : ActivityDetailUiState {
    /**
     * The no-argument form gives an initial placeholder: empty strings, null type and badges,
     * anomalies off. The fourteenth argument sets isLoading to true, so the screen starts in its
     * loading state.
     */
    constructor() : this("", null, "", "", "", "", "", "", null, null, null, "", false, true,false, false, false, "", "", "", "")
}
