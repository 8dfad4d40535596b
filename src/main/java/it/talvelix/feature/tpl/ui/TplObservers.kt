package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

// The observers observeViewModelCoroutines (activity) and observeViewModelScope (fragment) launch,
// each joining a flow of the view-model state to the collector that applies it.

/** Opening the catalogue of a selected city. */
internal suspend fun TicketPurchaseActivity.observeItem1() = SelectedCityObserver(this)()

/** The "change city" toolbar button. */
internal suspend fun TicketPurchaseActivity.observeItem2() = CanChangeCityWatcher(this).collect()

/** The payments panel for the ticket to pay. */
internal suspend fun TicketPurchaseActivity.observeItem3() = PaymentTicketWatcher(this).collect()

/** The SCA challenge of a payment that needs it. */
internal suspend fun TicketPurchaseActivity.observeItem4() = ScaTokenObserver(this)()

/** Closing the payments panel once the purchase is over. */
internal suspend fun TicketPurchaseActivity.observeItem5() =
    DismissPanelFlow(tplViewModel.uiState).distinctUntilChanged().collect(DismissPanelSink(this))

/** The web pages the catalogue links to. */
internal suspend fun TicketPurchaseActivity.observeItem6() =
    flow { tplViewModel.uiState.collect(WebviewFlowCollector(this)) }
        .distinctUntilChanged()
        .collect(WebviewDestinationCollector(this))

internal suspend fun observeUiPart1(fragment: TicketPurchaseFragment) = TicketsObserver(fragment)()

internal suspend fun observeUiPart2(fragment: TicketPurchaseFragment) = QuantityObserver(fragment).observe()

internal suspend fun observeUiPart3(fragment: TicketPurchaseFragment) = CurrentTicketObserver(fragment).observe()

internal suspend fun observeUiPart4(fragment: TicketPurchaseFragment) = ZoneUrlObserverB(fragment)()

internal suspend fun observeUiPart5(fragment: TicketPurchaseFragment) =
    SelectedTicketFlow(fragment.tplViewModel.uiState).filterNotNull().collect(QuantitySectionCollector(fragment))

internal suspend fun observeUiPart6(fragment: TicketPurchaseFragment) =
    flow { fragment.tplViewModel.uiState.collect(ErrorMessageMappedCollector(this)) }
        .distinctUntilChanged()
        .filterNotNull()
        .collect(ErrorDialogCollector(fragment))

internal suspend fun observeUiPart7(fragment: TicketPurchaseFragment) = NonNullCurrentTicketObserver(fragment).observe()
