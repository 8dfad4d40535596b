/*
 * Runs a ticket purchase screen for city transit. On creation it loads the city list. Choosing a
 * city with a ticketing service loads that city's catalog, selects its first ticket and asks the
 * backend for a price estimate. All screen state is one TplUiState held in a StateFlow, while the
 * private cityId and quantity fields are what the estimate and purchase requests read. After the
 * payment view returns a token, purchase either finishes or stores a payment id that poolPayment
 * follows until ticket ids arrive. One-shot values such as webview destinations, SCA tokens and
 * errors are cleared through the matching reset methods.
 */
package it.talvelix.feature.tpl.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.talvelix.feature.tpl.data.toCityUiState
import it.talvelix.feature.tpl.data.toCurrentTicketUiState
import it.talvelix.feature.tpl.data.toTicketUiState
import it.talvelix.feature.tpl.data.toDraleliaPaymentTicket
import it.talvelix.feature.tpl.data.source.remote.model.EstimateRequestApiModel
import it.talvelix.feature.tpl.data.source.remote.model.EstimateTicket
import it.talvelix.feature.tpl.data.source.remote.model.PurchaseRequestApiModel
import it.talvelix.feature.tpl.data.source.remote.model.Type
import it.talvelix.feature.tpl.domain.TplServiceRepository
import it.talvelix.models.EASession
import it.talvelix.models.EAUser
import it.talvelix.models.temp.RequestConfiguration
import it.talvelix.network.NetworkResult
import it.talvelix.utility.Utils
import it.dralelia.map.LatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class TplViewModel : ViewModel(), KoinComponent {
    /**
     * Resolved lazily through Koin, so the first lookup happens inside loadCities, which init
     * starts.
     */
    private val tplRepository: TplServiceRepository by inject()

    private val _uiState = MutableStateFlow(TplUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Ticket count sent with estimates and purchases, mirrored into uiState.quantity for display.
     * getCityCatalog resets it to 1, removeQuantity stops at 1, and addQuantity and
     * onTicketClicked cap it at the selected ticket's maxQuantity.
     */
    private var quantity = 1

    /**
     * Holds the polling coroutine so the collector in poolPayment can cancel its own job once
     * tickets arrive.
     */
    private var paymentJob: Job? = null

    /**
     * Read once from the session at construction, and false when the session value is null. It
     * sets the flag passed to getCities and decides whether the catalog's tplUrl is kept.
     */
    private var serviceAvailable: Boolean = EASession.getInstance().tplServiceAvailable ?: false
    /**
     * Starts from the session. When it is non-null, loadCities goes straight to that city's
     * catalog. onCityClicked replaces it for ticketing cities, and getCityCatalog, estimatePrice
     * and purchase all read it.
     */
    private var cityId: String? = EASession.getInstance().tplCityId

    /**
     * Set by openExternalLink and checked by onChangeCityOrBackClicked. It is public, so only
     * outside code can set it back to false.
     */
    var externalUrlOpened = false

    init {
        loadCities()
    }

    private fun loadCities() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(generalLoading = true)
            }

            // The repository receives the negation of serviceAvailable, so an unavailable service
            // passes true.
            when (val result =
                tplRepository.getCities(!serviceAvailable)) {
                is NetworkResult.Success -> {
                    val citiesUiState = result.data.cities.map {
                        it.toCityUiState()
                    }
                    // if the cityId is not null the city ticket list needs to be loaded
                    if (cityId != null) {
                        // generalLoading stays true on this path, because getCityCatalog sets it
                        // again and clears it when the catalog request ends. citiesDescription is
                        // not stored here.
                        _uiState.update {
                            it.copy(
                                cities = citiesUiState.map { city ->
                                    city.copy(isSelected = city.id == cityId)
                                },
                                selectedCityId = cityId,
                                selectedTicket = null,
                                tplUrl = null,
                                zoneUrl = null,
                                tickets = emptyList(),
                                currentTicket = null
                            )
                        }
                        getCityCatalog()
                    } else {
                        _uiState.update {
                            it.copy(
                                citiesDescription = result.data.description,
                                cities = citiesUiState,
                                generalLoading = false
                            )
                        }
                    }
                }

                is NetworkResult.Error,
                is NetworkResult.Exception -> {
                    // On failure the list is emptied, so the screen shows only the error message.
                    _uiState.update {
                        it.copy(
                            citiesDescription = null,
                            cities = emptyList(),
                            errorMessage = Utils.getErrorMessage(result),
                            generalLoading = false
                        )
                    }
                }
            }
        }
    }

    fun onCityClicked(cityUiState: CityUiState?) {
        // A null argument reuses the current cityId. first throws NoSuchElementException if no
        // loaded city has that id, which includes the case where cityId is null.
        val city = cityUiState ?: uiState.value.cities.first { it.id == cityId }

        // Only TICKETING and INFO services are acted on. Other types, or a city without a service,
        // do nothing.
        when (city.service?.type) {
            Type.TICKETING -> {
                cityId = city.id

                // update the citiesUi state
                for (cityFromList in uiState.value.cities) {
                    // isSelected is changed in place on the current list's items, and the update
                    // below publishes that same list.
                    cityFromList.isSelected = cityFromList.id == cityId
                }

                // selectedCityId passes through null before the full state below sets it again, so
                // it changes value even when the same city is clicked twice.
                viewModelScope.launch {
                    _uiState.update {
                        it.copy(selectedCityId = null)
                    }
                }
                viewModelScope.launch {
                    _uiState.update {
                        it.copy(
                            cities = uiState.value.cities,
                            selectedCityId = cityId,
                            selectedTicket = null,
                            tplUrl = null,
                            zoneUrl = null,
                            tickets = emptyList(),
                            currentTicket = null
                        )
                    }
                }

                // Reads the cityId assigned above, so that assignment must come first.
                getCityCatalog()
            }

            Type.INFO -> {
                // INFO cities open their service URL in a webview instead of loading tickets, and
                // cityId is left unchanged.
                val url = city.service?.url
                if (!url.isNullOrEmpty()) {
                    openTplWebview(url)
                }
            }

            else -> Unit
        }
    }

    fun openTplWebview(url: String, title: String? = null) {

        var fll: LatLng? = null
        var from: String? = null

        // in any case add the departure point to params
        RequestConfiguration.getInstance().departurePoint?.takeIf { it.isValid() }?.let {
            val latLng = it.addressObj?.latLng
            val addressString = it.addressObj?.address
            if (latLng != null) {
                // fll and from are filled only from a departure point that passes isValid, and
                // each one is added below only when present.
                fll = latLng
            }
            if (addressString != null) {
                from = addressString
            }
        }

        // prepare map of params
        val params = HashMap<String, String>()
        // user id
        EAUser.getInstance()?.id?.let {
            params["user_id"] = it
        }
        fll?.let {
            // lat and lng of the departure address in the query params: fll=latitude_longitude
            params["fll"] = it.latitude.toString() + "_" + it.longitude.toString()
        }
        // departure address string
        from?.let {
            params["from"] = it
        }
        // city_id comes from the UI state, not from the cityId field, so it is left out after
        // resetSelectedCity.
        uiState.value.selectedCityId?.let {
            params["city_id"] = it
        }
        // lang
        val applanguage = Utils.getAppLanguage()
        params["lang"] = applanguage

        val urlWithParams = Utils.addQueryParamsToUrl(url, params)

        viewModelScope.launch {
            _uiState.update {
                // The screen opens this destination and then calls webviewOpened to clear it.
                it.copy(webviewDestination = WebviewDestination(title = title, url = urlWithParams))
            }
        }
    }

    fun openExternalLink(title: String? = null, isTpl: Boolean = false) {
        // The flag is set before either branch, even when the chosen URL turns out to be null.
        externalUrlOpened = true
        if (isTpl) {
            // TPL links go through openTplWebview, which adds the user, departure and language
            // parameters. Zone links are used exactly as received.
            uiState.value.tplUrl?.let { url ->
                openTplWebview(url, title)
            }
        } else {
            viewModelScope.launch {
                val url = uiState.value.zoneUrl
                if (url != null) {
                    _uiState.update {
                        it.copy(webviewDestination = WebviewDestination(title = title, url = url))
                    }
                }
            }
        }
    }

    private fun getCityCatalog() {
        // Each catalog load starts again from one ticket.
        quantity = 1

        viewModelScope.launch {
            _uiState.update {
                it.run {
                    // Inside run, a bare quantity would resolve to the state's own field, so the
                    // label picks the view model's counter.
                    copy(generalLoading = true, tickets = emptyList(), quantity = this@TplViewModel.quantity)
                }
            }

            cityId?.let {
                val result = tplRepository.getCityCatalog(it)
                when (result) {
                    is NetworkResult.Success -> {
                        val listTicketUiState = result.data.tickets.map {
                            it.toTicketUiState()
                        }
                        _uiState.update { uiState ->
                            uiState.copy(
                                tickets = listTicketUiState,
                                cityDetailTitle = result.data.title,
                                tplUrl = if (serviceAvailable) result.data.tplUrl else null,
                                zoneUrl = result.data.zoneUrl,
                                canChangeCity = result.data.canChangeCity,
                                generalLoading = false
                            )
                        }
                        // auto select first ticket
                        if (!listTicketUiState.isNullOrEmpty() && uiState.value.selectedTicket == null) {
                            // Both callers null selectedTicket before loading, so a new catalog
                            // starts on its first ticket, and estimatePrice prices it for quantity
                            // 1.
                            val firstTicket = listTicketUiState.first()
                            _uiState.update {
                                it.copy(selectedTicket = firstTicket)
                            }
                            estimatePrice()
                        }
                    }
                    is NetworkResult.Error,
                    is NetworkResult.Exception -> {
                        _uiState.update { uiState ->
                            uiState.run {
                                // canChangeCity is set to true so the user can still leave a city
                                // whose catalog failed to load.
                                copy(
                                    cityDetailTitle = null,
                                    tplUrl = null,
                                    zoneUrl = null,
                                    canChangeCity = true,
                                    errorMessage = Utils.getErrorMessage(result),
                                    generalLoading = false,
                                    tickets = emptyList()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    fun onChangeCityOrBackClicked() {
        // A back press that follows an external link keeps title and canChangeCity. Note that
        // externalUrlOpened is never reset here.
        if (!externalUrlOpened) {
            viewModelScope.launch {
                _uiState.update {
                    it.copy(
                        cityDetailTitle = null,
                        canChangeCity = false
                    )
                }
            }
        }
    }

    fun onTicketClicked(ticketUiState: TicketUiState) {
        // For example, a quantity of 5 and a maxQuantity of 3 lower the quantity to 3 before the
        // new estimate.
        if (quantity > ticketUiState.maxQuantity) {
            quantity = ticketUiState.maxQuantity
            viewModelScope.launch {
                _uiState.update {
                    it.copy(quantity = quantity)
                }
            }
        }

        viewModelScope.launch {
            _uiState.update {
                it.copy(selectedTicket = ticketUiState)
            }
        }

        estimatePrice()
    }

    fun removeQuantity() {
        // The quantity cannot drop below 1. Each accepted change requests a fresh estimate.
        if (quantity > 1) {
            quantity--
            viewModelScope.launch {
                _uiState.update {
                    it.copy(quantity = quantity)
                }
            }

            estimatePrice()
        }
    }

    fun addQuantity() {
        // Without a selected ticket there is no maximum to check against, so nothing happens.
        val ticket = uiState.value.selectedTicket ?: return
        if (quantity < ticket.maxQuantity) {
            quantity++
            viewModelScope.launch {
                _uiState.update {
                    it.copy(quantity = quantity)
                }
            }

            estimatePrice()
        }
    }

    private fun estimatePrice() {
        // Each call starts its own coroutine. The selected ticket and the quantity are read when
        // that coroutine runs, not when the call is made.
        viewModelScope.launch {
            _uiState.update {
                it.copy(buttonLoading = true)
            }

            // buttonLoading is set before these early returns. If there is no selected ticket or
            // city, it stays true.
            val ticketUiState = uiState.value.selectedTicket ?: return@launch
            val currentCityId = cityId ?: return@launch

            // The request carries a single ticket line: the selected ticket with the current
            // quantity.
            val estimate = EstimateRequestApiModel(
                arrayListOf(
                    EstimateTicket(
                        ticketId = ticketUiState.id,
                        quantity = quantity
                    )
                )
            )

            val result =
                tplRepository.estimate(currentCityId, estimate)

            when (result) {
                is NetworkResult.Success -> {
                    // On success, the priced ticket is marked as selected in place and the list is
                    // published again, together with the new estimate.
                    uiState.value.tickets.forEach {
                        it.isSelected = it.id == ticketUiState.id
                    }
                    _uiState.update {
                        it.copy(
                            tickets = uiState.value.tickets,
                            buttonLoading = false,
                            currentTicket = result.data.toCurrentTicketUiState()
                        )
                    }
                }
                is NetworkResult.Error,
                is NetworkResult.Exception -> _uiState.update {
                    it.copy(
                        currentTicket = null,
                        buttonLoading = false,
                        errorMessage = Utils.getErrorMessage(result)
                    )
                }
            }
        }
    }

    fun onConfirmButtonClicked() {
        viewModelScope.launch {
            _uiState.update {
                val ticket = uiState.value.currentTicket
                // Without an estimate, paymentTicket becomes null.
                it.copy(paymentTicket = ticket?.toDraleliaPaymentTicket())
            }
        }
    }

    fun onPaymentViewResult(result: Result<String>) {
        // A failed payment view result is ignored. A success carrying null becomes an empty token.
        if (result.isSuccess) {
            purchase(result.getOrNull() ?: "")
        }
    }

    private fun purchase(token: String) {
        viewModelScope.launch {
            // The purchase uses the same ticket and quantity as the latest estimate. The cityId!!
            // below throws if no city was chosen.
            val ticketUiState = uiState.value.selectedTicket ?: return@launch

            val purchase = PurchaseRequestApiModel(
                paymentSecureToken = token,
                tickets = arrayListOf(
                    EstimateTicket(
                        ticketId = ticketUiState.id,
                        quantity = quantity
                    )
                )
            )

            val result =
                tplRepository.purchase(
                    cityId!!,
                    purchase
                )

            when (result) {
                is NetworkResult.Success -> {
                    // If SCA is required, the client secret and payment id are stored for the SCA
                    // step and poolPayment, and the panel stays open. Otherwise the purchased ids
                    // are stored and the panel is dismissed.
                    _uiState.update {
                        it.copy(
                            paymentTicket = null,
                            SCAToken = if (result.data.isSCARequired) result.data.clientSecret else null,
                            paymentId = if (result.data.isSCARequired) result.data.paymentId else null,
                            purchasedTicketsIds = if (!result.data.isSCARequired) result.data.purchasedTicketsIds else null,
                            dismissPaymentsPanel = !result.data.isSCARequired
                        )
                    }
                }
                is NetworkResult.Error,
                is NetworkResult.Exception -> {
                    // A failed purchase closes the payments panel and shows the error.
                    _uiState.update {
                        it.copy(
                            dismissPaymentsPanel = true,
                            errorMessage = Utils.getErrorMessage(result)
                        )
                    }
                }
            }
        }
    }

    fun resetSCAToken() {
        viewModelScope.launch {
            _uiState.update {
                // Called after the screen has handled the SCA challenge, so the challenge is not
                // shown again.
                it.copy(SCAToken = null)
            }
        }
    }

    fun resetSelectedCity() {
        // The cityId field is kept, so onCityClicked(null) can still open the same city again.
        for (city in uiState.value.cities) {
            city.isSelected = false
        }
        viewModelScope.launch {
            _uiState.update {
                it.copy(selectedCityId = null)
            }
        }
    }

    fun webviewOpened() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(webviewDestination = null)
            }
        }
    }

    fun resetDismissPaymentsPanel() {
        viewModelScope.launch {
            _uiState.update {
                // Clears both the ticket that opened the panel and the dismiss request, which
                // leaves the panel closed.
                it.copy(paymentTicket = null, dismissPaymentsPanel = false)
            }
        }
    }

    fun poolPayment() {
        paymentJob = viewModelScope.launch {
            // This needs the paymentId stored by an SCA purchase. Without it the coroutine returns
            // and nothing else changes.
            val id = uiState.value.paymentId ?: return@launch

            _uiState.update {
                it.copy(buttonLoading = true)
            }

            tplRepository.poolPayment(id).collect {
                if (it is NetworkResult.Success) {
                    if (!it.data.waitingSCA) {
                        // Updates that are not successful, that still wait for SCA, or that have
                        // no ticket ids are skipped, and collection goes on.
                        if ((it.data.purchasedTicketsIds?.size ?: 0) > 0) {
                            _uiState.update { uiState ->
                                uiState.copy(
                                    dismissPaymentsPanel = true,
                                    purchasedTicketsIds = it.data.purchasedTicketsIds
                                )
                            }
                            // Cancelling its own job from inside collect stops the flow, so no
                            // further updates are handled.
                            paymentJob?.cancel()
                            paymentJob = null
                        }
                    }
                }
            }
        }
    }

    fun errorDialogDismissed() {
        viewModelScope.launch {
            _uiState.update {
                // Clearing the message lets the same error show again if a later request fails.
                it.copy(errorMessage = null)
            }
        }
    }
}
