package it.talvelix.feature.ticket.ui

import it.talvelix.feature.ticket.data.source.remote.model.DialogApiModel
import it.talvelix.feature.ticket.data.source.remote.model.OptionsApiModel
import it.talvelix.feature.ticket.data.source.remote.model.OptionsItemApiModel
import it.talvelix.feature.ticket.domain.QRCodeType
import it.talvelix.utility.DateUtils
import java.util.Date

/**
 * Ticket not yet validated: no expiry dates, and the dialog asks for validation confirmation.
 */
val mockTplTicketNonActiveUiState = TplTicketUiState(
    id = "id",
    title = "Biglietto ATM",
    isActive = false,
    iconUrl = "https://cdn.ticketapp.example/app/tpl/atm.png",
    isExternalBrowserWebView = null,
    qrCodeUiState = QrCodeUiState(
        type = QRCodeType.GENERIC,
        qrCodeString = "Qr code string https://www.dropbox.com/scl/fi/SHARE_ID_PLACEHOLDER/atm_logo.svg?dl=0&rlkey=RLKEY_PLACEHOLDER"
    ),
    validTime = "Valido 90 minuti",
    code = "Codice PNR: MTVVMQUTE",
    loaderUiState = LottieUiState(
        url = "",
        width = 200.0,
        height = 200.0
    ),
    shouldDisplayLottieTop = false,
    termsAndConditionsLink = "www.google.com",
    link = "www.ticketapp.example",
    options = OptionsApiModel(
        title = "",
        description = "",
        items = emptyList()
    ),
    dialogUiState = ConfirmDialogUiState(
        dialogCode = ConfirmDialogCode.VALIDATION,
        title = "Convalida biglietto",
        text = "Sei sicuro di voler convalidare questo biglietto?",
        buttonConfirm = "CONFERMA",
        buttonCancel = "ANNULLA",
    ),
    optionsDialogUiState = null,
    expiryDate = null,
    localExpiryDate = null
)

/**
 * Active ticket whose expiry is set 5400000 ms ahead, that is 90 minutes, matching validTime.
 */
val mockTplTicketActiveUiState = TplTicketUiState(
    id = "id",
    title = "Biglietto ATM",
    isActive = true,
    iconUrl = "https://cdn.ticketapp.example/app/tpl/atm.png",
    isExternalBrowserWebView = null,
    qrCodeUiState = QrCodeUiState(
        type = QRCodeType.GENERIC,
        qrCodeString = "Qr code string https://www.dropbox.com/scl/fi/SHARE_ID_PLACEHOLDER/atm_logo.svg?dl=0&rlkey=RLKEY_PLACEHOLDER"
    ),
    validTime = "Valido 90 minuti",
    code = "Codice PNR: MTVVMQUTE",
    loaderUiState = LottieUiState(
        url = "",
        width = 200.0,
        height = 200.0
    ),
    shouldDisplayLottieTop = false,
    termsAndConditionsLink = "www.google.com",
    link = "www.ticketapp.example",
    options = OptionsApiModel(
        title = "",
        description = "",
        items = emptyList()
    ),
    dialogUiState = ConfirmDialogUiState(
        dialogCode = ConfirmDialogCode.ACTIVE,
        title = "Devi prendere la metro?",
        text = "Se non sei riuscito a entrare in metro entro i due munti disponibili, recati da un\noperatore Atac per chiedere informazioni. ",
        buttonConfirm = "HO CAPITO",
        buttonCancel = null,
    ),
    optionsDialogUiState = null,
    expiryDate = DateUtils.getDateFromDelta(dateDelta = 5400000L),
    localExpiryDate = Date()
)

/**
 * Active ticket with no confirm dialog; instead an options dialog asks which vehicle to validate
 * on.
 */
val mockTplTicketActiveQrExpiredUiState = TplTicketUiState(
    id = "id",
    title = "Biglietto ATM",
    isActive = true,
    iconUrl = "https://cdn.ticketapp.example/app/tpl/atm.png",
    isExternalBrowserWebView = null,
    qrCodeUiState = QrCodeUiState(
        type = QRCodeType.GENERIC,
        qrCodeString = "Qr code string https://www.dropbox.com/scl/fi/SHARE_ID_PLACEHOLDER/atm_logo.svg?dl=0&rlkey=RLKEY_PLACEHOLDER " +
                "https://www.dropbox.com/scl/fi/SHARE_ID_PLACEHOLDER/atm_logo.svg?dl=0&rlkey=RLKEY_PLACEHOLDER"
    ),
    validTime = "Valido 90 minuti",
    code = "Codice PNR: MTVVMQUTE",
    loaderUiState = LottieUiState(
        url = "",
        width = 200.0,
        height = 200.0
    ),
    shouldDisplayLottieTop = false,
    termsAndConditionsLink = "www.google.com",
    link = "www.ticketapp.example",
    options = OptionsApiModel(
        title = "",
        description = "",
        items = emptyList()
    ),
    dialogUiState = null,
    optionsDialogUiState = OptionsDialogUiState(
        title = "Convalida biglietto",
        description = "Su quale mezzo vuoi convalidare il biglietto?",
        options = listOf(
            OptionsItemApiModel(
                id = QRCodeType.GENERIC,
                title = "Treno, Tram, Bus, Metro C",
                popUp = DialogApiModel(
                    title = "conferma",
                    text = "confermi convalida?",
                    null,
                    null
                ),
                null
            ),
            OptionsItemApiModel(
                id = QRCodeType.METRO,
                title = "Metro A/B",
                popUp = DialogApiModel(
                    title = "conferma",
                    text = "confermi convalida?",
                    null,
                    null
                ),
                null
            )
        ),
    ),
    expiryDate = DateUtils.getDateFromDelta(dateDelta = 5400000L),
    localExpiryDate = Date()
)
