/*
 * Builds three fixed TplTicketUiState samples for the same ticket. They differ only in activation,
 * dialogs and timestamps: one is not yet validated, one is active with an acknowledgement dialog,
 * and one is active with a choice of transport. Each expiry comes from DateUtils.getDateFromDelta
 * and each validatedAt from Date(). Both are evaluated once, when the top-level vals are
 * initialized, so they stay fixed relative to that moment. Each sample sets at most one of
 * confirmDialogUiState and optionsDialogUiState, never both. The option lists reuse the remote API
 * models directly rather than UI-specific types.
 */
package it.talvelix.feature.ticket.ui

import it.talvelix.feature.ticket.data.source.remote.model.DialogApiModel
import it.talvelix.feature.ticket.data.source.remote.model.OptionsApiModel
import it.talvelix.feature.ticket.data.source.remote.model.OptionsItemApiModel
import it.talvelix.feature.ticket.domain.QRCodeType
import it.talvelix.utility.DateUtils
import java.util.Date

/**
 * Ticket not yet validated: no expiry or validation date, and the dialog asks for validation
 * confirmation.
 */
val mockTplTicketNonActiveUiState = TplTicketUiState(
    id = "id",
    title = "Biglietto ATM",
    active = false,
    iconUrl = "https://cdn.ticketapp.example/app/tpl/atm.png",
    qrCodeUiState = QrCodeUiState(
        type = QRCodeType.GENERIC,
        qrCodeString = "Qr code string https://www.dropbox.com/scl/fi/SHARE_ID_PLACEHOLDER/atm_logo.svg?dl=0&rlkey=RLKEY_PLACEHOLDER"
    ),
    validity = "Valido 90 minuti",
    pnr = "Codice PNR: MTVVMQUTE",
    lottie = LottieUiState(
        url = "",
        width = 200.0,
        height = 200.0
    ),
    allowDiscovery = true,
    infoUrl = "www.google.com",
    discoverUrl = "www.ticketapp.example",
    options = OptionsApiModel(
        title = "",
        description = "",
        items = emptyList()
    ),
    confirmDialogUiState = ConfirmDialogUiState(
        dialogCode = ConfirmDialogCode.VALIDATION,
        title = "Convalida biglietto",
        text = "Sei sicuro di voler convalidare questo biglietto?",
        buttonConfirm = "CONFERMA",
        buttonCancel = "ANNULLA",
    ),
    optionsDialogUiState = null,
    expireAt = null,
    validatedAt = null,
    ticketDetailId = null
)

/**
 * Active ticket whose expiry is set 5400000 ms ahead, that is 90 minutes, matching validity.
 */
val mockTplTicketActiveUiState = TplTicketUiState(
    id = "id",
    title = "Biglietto ATM",
    active = true,
    iconUrl = "https://cdn.ticketapp.example/app/tpl/atm.png",
    qrCodeUiState = QrCodeUiState(
        type = QRCodeType.GENERIC,
        qrCodeString = "Qr code string https://www.dropbox.com/scl/fi/SHARE_ID_PLACEHOLDER/atm_logo.svg?dl=0&rlkey=RLKEY_PLACEHOLDER"
    ),
    validity = "Valido 90 minuti",
    pnr = "Codice PNR: MTVVMQUTE",
    lottie = LottieUiState(
        url = "",
        width = 200.0,
        height = 200.0
    ),
    allowDiscovery = true,
    infoUrl = "www.google.com",
    discoverUrl = "www.ticketapp.example",
    options = OptionsApiModel(
        title = "",
        description = "",
        items = emptyList()
    ),
    confirmDialogUiState = ConfirmDialogUiState(
        dialogCode = ConfirmDialogCode.ACTIVE,
        title = "Devi prendere la metro?",
        text = "Se non sei riuscito a entrare in metro entro i due munti disponibili, recati da un\noperatore Atac per chiedere informazioni. ",
        buttonConfirm = "HO CAPITO",
        buttonCancel = null,
    ),
    optionsDialogUiState = null,
    expireAt = DateUtils.getDateFromDelta(5400000L),
    validatedAt = Date(),
    ticketDetailId = null
)

/**
 * Active ticket with the same 90-minute expiry and validation time as the active sample. It uses a
 * longer QR string made of two space-separated URLs. Instead of a confirm dialog, it sets an
 * options dialog that offers two choices in this order: GENERIC for "Treno, Tram, Bus, Metro C"
 * and METRO for "Metro A/B". Each choice carries its own DialogApiModel with a title and text, and
 * its remaining positional arguments are null. Its QrCodeUiState sets no expiry fields, so any
 * expired state has to come from elsewhere.
 */
val mockTplTicketActiveQrExpiredUiState = TplTicketUiState(
    id = "id",
    title = "Biglietto ATM",
    active = true,
    iconUrl = "https://cdn.ticketapp.example/app/tpl/atm.png",
    qrCodeUiState = QrCodeUiState(
        type = QRCodeType.GENERIC,
        qrCodeString = "Qr code string https://www.dropbox.com/scl/fi/SHARE_ID_PLACEHOLDER/atm_logo.svg?dl=0&rlkey=RLKEY_PLACEHOLDER " +
                "https://www.dropbox.com/scl/fi/SHARE_ID_PLACEHOLDER/atm_logo.svg?dl=0&rlkey=RLKEY_PLACEHOLDER"
    ),
    validity = "Valido 90 minuti",
    pnr = "Codice PNR: MTVVMQUTE",
    lottie = LottieUiState(
        url = "",
        width = 200.0,
        height = 200.0
    ),
    allowDiscovery = true,
    infoUrl = "www.google.com",
    discoverUrl = "www.ticketapp.example",
    options = OptionsApiModel(
        title = "",
        description = "",
        items = emptyList()
    ),
    confirmDialogUiState = null,
    optionsDialogUiState = OptionsDialogUiState(
        title = "Convalida biglietto",
        description = "Su quale mezzo vuoi convalidare il biglietto?",
        options = listOf(
            OptionsItemApiModel(
                type = QRCodeType.GENERIC,
                text = "Treno, Tram, Bus, Metro C",
                confirmDialog = DialogApiModel(
                    title = "conferma",
                    text = "confermi convalida?",
                    null,
                    null
                ),
                null
            ),
            OptionsItemApiModel(
                type = QRCodeType.METRO,
                text = "Metro A/B",
                confirmDialog = DialogApiModel(
                    title = "conferma",
                    text = "confermi convalida?",
                    null,
                    null
                ),
                null
            )
        ),
    ),
    expireAt = DateUtils.getDateFromDelta(5400000L),
    validatedAt = Date(),
    ticketDetailId = null
)
