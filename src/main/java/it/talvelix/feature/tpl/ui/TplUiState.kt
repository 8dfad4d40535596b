/*
 * Gathers the state for the city, ticket and payment screens into one data class, so an instance
 * built with no arguments is already valid.
 */
package it.talvelix.feature.tpl.ui

import it.talvelix.feature.payments.domain.DraleliaPaymentTicket

/**
 * Most fields are val and change only through copy, but quantity (default 1) and paymentTicket are
 * var and can be reassigned in place. citiesDescription is nullable yet defaults to an empty
 * string.
 */
data class TplUiState(
    val citiesDescription: String? = "",
    val cities: List<CityUiState> = emptyList(),
    val cityDetailTitle: String? = null,
    val selectedCityId: String? = null,
    val cityId: String? = null,
    val serviceAvailable: Boolean? = null,
    val selectedTicket: TicketUiState? = null,

    val webviewDestination: WebviewDestination? = null,
    val tplUrl: String? = null,
    val zoneUrl: String? = null,
    val canChangeCity: Boolean = false,

    val tickets: List<TicketUiState> = emptyList(),
    val currentTicket: CurrentTicketUiState? = null,

    var quantity: Int = 1,

    var paymentTicket: DraleliaPaymentTicket? = null,
    val dismissPaymentsPanel: Boolean = false,
    // SCA
    val SCAToken: String? = null,
    val paymentId: String? = null,
    val errorMessage: String? = null,

    val purchasedTicketsIds: List<String>? = null,
    val tplTicket: String? = null,

    val generalLoading: Boolean = false,
    val buttonLoading: Boolean = false
)
