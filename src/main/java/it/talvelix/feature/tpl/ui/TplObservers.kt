package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

// The observers observeViewModelCoroutines (activity) and observeViewModelScope (fragment) launch,
// each joining a flow of the view-model state to the collector that applies it.

/** Opening the catalogue of a selected city. */
internal suspend fun TicketPurchaseActivity.observeSelectedCity() = SelectedCityObserver(this)()

/** The "change city" toolbar button. */
internal suspend fun TicketPurchaseActivity.observeCanChangeCity() = CanChangeCityWatcher(this).collect()

/** The payments panel for the ticket to pay. */
internal suspend fun TicketPurchaseActivity.observePaymentTicket() = PaymentTicketWatcher(this).collect()

/** The SCA challenge of a payment that needs it. */
internal suspend fun TicketPurchaseActivity.observeScaToken() = ScaTokenObserver(this)()

/** Closing the payments panel once the purchase is over. */
internal suspend fun TicketPurchaseActivity.observeDismissPanel() =
    DismissPanelFlow(tplViewModel.uiState).distinctUntilChanged().collect(DismissPanelSink(this))

/** The web pages the catalogue links to. */
internal suspend fun TicketPurchaseActivity.observeWebviewDestination() =
    flow { tplViewModel.uiState.collect(WebviewFlowCollector(this)) }
        .distinctUntilChanged()
        .collect(WebviewDestinationCollector(this))

internal suspend fun observeTickets(fragment: TicketPurchaseFragment) = TicketsObserver(fragment)()

internal suspend fun observeQuantity(fragment: TicketPurchaseFragment) = QuantityObserver(fragment).observe()

internal suspend fun observeCurrentTicket(fragment: TicketPurchaseFragment) = CurrentTicketObserver(fragment).observe()

internal suspend fun observeZoneUrl(fragment: TicketPurchaseFragment) = ZoneUrlObserver(fragment)()

internal suspend fun observeSelectedTicket(fragment: TicketPurchaseFragment) =
    SelectedTicketFlow(fragment.tplViewModel.uiState).filterNotNull().collect(QuantitySectionCollector(fragment))

internal suspend fun observeErrorMessage(fragment: TicketPurchaseFragment) =
    flow { fragment.tplViewModel.uiState.collect(ErrorMessageMappedCollector(this)) }
        .distinctUntilChanged()
        .filterNotNull()
        .collect(ErrorDialogCollector(fragment))

internal suspend fun observeNonNullCurrentTicket(fragment: TicketPurchaseFragment) = NonNullCurrentTicketObserver(fragment).observe()
