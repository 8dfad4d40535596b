/*
 * Loads one ticket, exposes it as nullable UI state plus a separate countdown text, and drives the
 * validation flow. setTicketId and validate call the repository, map the response to
 * TplTicketUiState and pass it through updateTicketUiState, which publishes it and starts or stops
 * the one-second timer. onValidateClick and optionSelected decide between validating at once,
 * showing the options dialog, or showing a confirm dialog, and the dialog callbacks lead back to
 * validate. selectedQrCodeType is shared by all these paths and the timer. Because every partial
 * update uses it?.copy, nothing changes while the state is null, and only updateTicketUiState can
 * set the first value.
 */
package it.talvelix.feature.ticket.ui

import android.icu.util.Calendar
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import it.talvelix.feature.services.domain.model.ServiceType
import it.talvelix.feature.ticket.data.repository.TicketRepository
import it.talvelix.feature.ticket.data.source.remote.model.ValidateApiModel
import it.talvelix.feature.ticket.domain.QRCodeType
import it.talvelix.feature.tpl.data.toConfirmDialogUiState
import it.talvelix.feature.tpl.data.toOptionsDialogUiState
import it.talvelix.feature.tpl.data.toTplTicketUiState
import it.talvelix.network.NetworkResult
import it.talvelix.utility.DateUtils
import it.talvelix.utility.Utils

import java.util.Date

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

class TplTicketViewModel : ViewModel(), KoinComponent {

    private val ticketRepository: TicketRepository by inject()

    private val _uiState = MutableStateFlow<TplTicketUiState?>(null)
    val uiState = _uiState.asStateFlow()

    /**
     * Shows zeros until the first timer tick for an active ticket.
     */
    private val _countdownUiState = MutableStateFlow(TplTicketCountdown("00:00:00"))
    val countdownUiState = _countdownUiState.asStateFlow()

    /**
     * Holds at most one countdown coroutine; startTimer cancels the previous one before launching
     * another.
     */
    private var timerJob: Job? = null

    /**
     * The option used for validation and for the timer's expiration lookup. Options are matched
     * against it by enum name.
     */
    private var selectedQrCodeType = QRCodeType.GENERIC

    private fun stopTimer() {
        timerJob?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        stopTimer()
    }

    fun setTicketId(ticketId: String?, serviceType: ServiceType) {
        if (ticketId != null) {
            viewModelScope.launch {
                // On the first load the state is still null, so this copy leaves it null and no
                // loading flag appears.
                _uiState.update {
                    it?.copy(
                        generalLoading = true
                    )
                }

                when (val response = ticketRepository.ticket(ticketId)) {
                    is NetworkResult.Success -> {
                        val newState = response.data.toTplTicketUiState()
                        updateTicketUiState(newState)
                        // An active ticket keeps the type of its current QR code, falling back to
                        // GENERIC when it has none; an inactive ticket always resets to GENERIC.
                        selectedQrCodeType = if (newState.active) {
                            newState.qrCodeUiState?.type ?: QRCodeType.GENERIC
                        } else {
                            QRCodeType.GENERIC
                        }
                    }

                    is NetworkResult.Error, is NetworkResult.Exception -> {
                        // On failure the previous ticket state stays and only an ERROR dialog is
                        // added; with a null state nothing is shown.
                        _uiState.update {
                            it?.copy(
                                confirmDialogUiState = ConfirmDialogUiState(
                                    text = Utils.getErrorMessage(response),
                                    dialogCode = ConfirmDialogCode.ERROR
                                ),
                                generalLoading = false
                            )
                        }
                    }
                }
            }
        }
    }

    fun onValidateClick() {
        // The decisions below use this snapshot, taken before the coroutine starts.
        val viewState = _uiState.value
        if (viewState != null) {
            viewModelScope.launch {
                // An active ticket shows the button spinner and an inactive one the QR spinner;
                // validate or the dialog callbacks clear them later.
                if (viewState.active) {
                    _uiState.update {
                        it?.copy(
                            buttonLoading = true
                        )
                    }
                } else {
                    _uiState.update {
                        it?.copy(
                            qrLoading = true
                        )
                    }
                }

                // Zero or several options: if the selected option's entry is still valid,
                // validation runs; otherwise the options dialog opens. With zero items nothing
                // matches, so the dialog opens. One option on an inactive ticket asks for
                // confirmation first. One option on an active ticket validates at once.
                if (viewState.options.items.size != 1) {
                    val selectedItem = viewState.options.items.firstOrNull {
                        it.type.name == selectedQrCodeType.name
                    }
                    // A missing entryInfo or expireAt is treated like a passed expiration and
                    // leads to the options dialog.
                    if (selectedItem?.entryInfo?.expireAt?.let { expiration ->
                            expiration > Date()
                        } == true
                    ) {
                        validate(selectedQrCodeType)
                    } else {
                        _uiState.update {
                            it?.copy(
                                optionsDialogUiState = viewState.options.toOptionsDialogUiState(),
                            )
                        }
                    }
                } else if (viewState.options.items.size == 1 && !viewState.active) {
                    _uiState.update {
                        it?.copy(
                            confirmDialogUiState = viewState.options.items[0].confirmDialog
                                .toConfirmDialogUiState(ConfirmDialogCode.VALIDATION)
                        )
                    }
                } else {
                    validate(selectedQrCodeType)
                }
            }
        }
    }

    /**
     * Sends the current ticket id with the given option name. On success the state is replaced and
     * loading ends in updateTicketUiState. On failure both spinners are cleared and an ERROR
     * dialog is shown.
     */
    private fun validate(qrCodeType: QRCodeType) {
        val ticketState = _uiState.value
        if (ticketState != null) {
            viewModelScope.launch {
                when (
                    val response = ticketRepository.validateTicket(
                        ValidateApiModel(
                            ticketId = ticketState.id,
                            qrCodeType = qrCodeType.name
                        )
                    )
                ) {
                    is NetworkResult.Success -> {
                        val newState = response.data.toTplTicketUiState()
                        updateTicketUiState(newState)
                    }

                    is NetworkResult.Error, is NetworkResult.Exception -> {
                        _uiState.update {
                            it?.copy(
                                confirmDialogUiState = ConfirmDialogUiState(
                                    text = Utils.getErrorMessage(response),
                                    dialogCode = ConfirmDialogCode.ERROR
                                ),
                                qrLoading = false,
                                buttonLoading = false
                            )
                        }
                    }
                }
            }
        }
    }

    private fun updateTicketUiState(tplTicketUiState: TplTicketUiState) {
        // The flags are cleared on the mapped object before it is published, so each successful
        // load or validation ends every spinner.
        tplTicketUiState.generalLoading = false
        tplTicketUiState.buttonLoading = false
        tplTicketUiState.qrLoading = false

        _uiState.value = tplTicketUiState
        // Each publish restarts the timer so it runs on the newest snapshot.
        if (tplTicketUiState.active) {
            startTimer()
        } else {
            stopTimer()
        }
    }

    private fun startTimer() {
        timerJob?.cancel()

        // The loop reads this captured snapshot, not later values of _uiState, so changes to the
        // state only reach the timer when updateTicketUiState calls startTimer again.
        val viewState = _uiState.value
        timerJob = if (viewState != null) {
            viewModelScope.launch {
                while (viewState.active) {
                    // An active ticket without expireAt ends the timer coroutine here.
                    val expireAt = viewState.expireAt ?: return@launch
                    // The selected option's entry expiration wins over the ticket's while still in the future
                    val qrCodeType = viewState.options.items.firstOrNull {
                        it.type.name == selectedQrCodeType.name
                    }?.entryInfo?.expireAt
                    // Example: option entry expires at 10:05, ticket at 11:00. At 10:00 the
                    // countdown targets 10:05; at 10:06 it falls back to 11:00.
                    val counterExpiration = if (qrCodeType != null) {
                        if (qrCodeType > Date()) {
                            qrCodeType
                        } else {
                            viewState.expireAt
                        }
                    } else {
                        viewState.expireAt
                    }

                    // The text is computed before the expiry check, but it is only published while
                    // the ticket has not expired.
                    val countDownText = DateUtils.formatDateDifferenceForTimer(
                        Date(),
                        counterExpiration
                    )

                    // With no local QR expiration the fallback is the same "now" it is compared
                    // with, so qrLoading is only raised once a real local
                    // expiration has passed.
                    val now = Calendar.getInstance().getTime()
                    if ((viewState.qrCodeUiState?.localExpiration ?: now) < now
                    ) {
                        _uiState.update {
                            it?.copy(qrLoading = true)
                        }
                    }

                    // Ticket expiration, not option expiration, ends the timer. It publishes the
                    // ticket id as ticketDetailId, and stopTimer cancels this same coroutine, so
                    // it ends at the following delay.
                    if (expireAt <= Date()) {
                        _uiState.update {
                            it?.copy(ticketDetailId = viewState.id)
                        }

                        stopTimer()
                    } else {
                        // Once expired, the countdown keeps its last published text.
                        _countdownUiState.update {
                            it.copy(time = countDownText)
                        }
                    }

                    // One tick per second; cancellation takes effect at this suspension point.
                    delay(1000)
                }
            }
        } else {
            null
        }
    }

    fun confirmDialogConfirmed(dialogCode: ConfirmDialogCode) {
        Log.d("Ticket", "optionsDialogConfirmed")
        // Both ACTIVE (expired-entry dialog) and VALIDATION (first-validation dialog) confirm by
        // validating the current selection. Any other code, such as ERROR, only closes the dialog.
        when (dialogCode) {
            ConfirmDialogCode.ACTIVE -> validate(selectedQrCodeType)
            ConfirmDialogCode.VALIDATION -> validate(selectedQrCodeType)
            else -> {
                viewModelScope.launch {
                    _uiState.update {
                        it?.copy(
                            confirmDialogUiState = null,
                        )
                    }
                }
            }
        }
    }

    /**
     * Closes the dialog and clears both spinners raised by onValidateClick, whatever the code.
     */
    fun confirmDialogCanceled(dialogCode: ConfirmDialogCode) {
        Log.d("Ticket", "optionsDialogCanceled")
        viewModelScope.launch {
            _uiState.update {
                it?.copy(
                    confirmDialogUiState = null, buttonLoading = false, qrLoading = false
                )
            }
        }
    }

    /**
     * Dismissing without a choice also clears both spinners.
     */
    fun optionsDialogDismissed() {
        Log.d("Ticket", "optionsDialogDismissed")
        viewModelScope.launch {
            _uiState.update {
                it?.copy(optionsDialogUiState = null, buttonLoading = false, qrLoading = false)
            }
        }
    }

    fun optionSelected(optionType: QRCodeType) {
        Log.d("Ticket", "optionSelected: $optionType")
        // Stored before the coroutine runs, so validate and the timer's next tick use the new
        // option.
        selectedQrCodeType = optionType
        viewModelScope.launch {
            val viewState = _uiState.value
            if (viewState != null) {
                // The options dialog closes before the chosen option is processed.
                _uiState.update {
                    it?.copy(optionsDialogUiState = null)
                }
                val selectedItem =
                    viewState.options.items.firstOrNull { it.type.name == selectedQrCodeType.name }
                // Inactive ticket: the chosen option's confirmation text is shown with the
                // VALIDATION code, so confirming validates it. If no option matches, no dialog
                // appears.
                if (!viewState.active) {
                    if (selectedItem != null) {
                        _uiState.update {
                            it?.copy(
                                confirmDialogUiState = selectedItem.confirmDialog.toConfirmDialogUiState(
                                    ConfirmDialogCode.VALIDATION
                                )
                            )
                        }
                    }
                } else if (viewState.active && selectedItem != null) {
                    // check entry info
                    val entryInfo = selectedItem.entryInfo
                    if (entryInfo != null) {
                        val expiredDialog = entryInfo.expiredDialog
                        val expireAt = entryInfo.expireAt
                        // Only an entry with both an expiration and an expired-dialog is checked;
                        // if it is still valid, validation runs directly.
                        if (expireAt != null && expiredDialog != null) {
                            if (expireAt < Date()) {
                                _uiState.update {
                                    it?.copy(
                                        confirmDialogUiState = expiredDialog.toConfirmDialogUiState(
                                            ConfirmDialogCode.ACTIVE
                                        )
                                    )
                                }
                            } else {
                                validate(selectedQrCodeType)
                            }
                        } else {
                            validate(selectedQrCodeType)
                        }
                    } else {
                        validate(selectedQrCodeType)
                    }
                }
            }
        }
    }
}
