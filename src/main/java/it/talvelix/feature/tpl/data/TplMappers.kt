/*
 * Turns remote API models (cities, catalog tickets, estimates, ticket details, QR codes, Lottie
 * animations, option lists and dialogs) into UI state objects, and turns the current-ticket UI
 * state into a payment ticket. Most functions copy fields one for one. The ticket-detail mapper
 * calls the QR and Lottie mappers for its nested parts. The QR mapper fills in defaults: missing
 * code content becomes a random 40-character string, and a local expiry is computed from the
 * device clock at the moment of mapping, so mapping the same model twice gives different expiry
 * times.
 */
package it.talvelix.feature.tpl.data

import android.icu.util.Calendar
import it.talvelix.feature.payments.domain.DraleliaPaymentTicket
import it.talvelix.feature.payments.domain.DraleliaTicketType
import it.talvelix.feature.ticket.data.source.remote.model.DialogApiModel
import it.talvelix.feature.ticket.data.source.remote.model.LottieApiModel
import it.talvelix.feature.ticket.data.source.remote.model.OptionsApiModel
import it.talvelix.feature.ticket.data.source.remote.model.QRCodeApiModel
import it.talvelix.feature.ticket.data.source.remote.model.TicketDetailApiModel
import it.talvelix.feature.ticket.domain.QRCodeType
import it.talvelix.feature.ticket.ui.ConfirmDialogCode
import it.talvelix.feature.ticket.ui.ConfirmDialogUiState
import it.talvelix.feature.ticket.ui.LottieUiState
import it.talvelix.feature.ticket.ui.OptionsDialogUiState
import it.talvelix.feature.ticket.ui.QrCodeUiState
import it.talvelix.feature.ticket.ui.TplTicketUiState
import it.talvelix.feature.tpl.data.source.remote.model.City
import it.talvelix.feature.tpl.data.source.remote.model.EstimateApiModel
import it.talvelix.feature.tpl.data.source.remote.model.TplCatalogTicket
import it.talvelix.feature.tpl.ui.CityUiState
import it.talvelix.feature.tpl.ui.CurrentTicketUiState
import it.talvelix.feature.tpl.ui.TicketUiState
import it.talvelix.utility.Utils

//City Flow mappers
internal fun City.toCityUiState(): CityUiState {
    return CityUiState(
        id = this.id,
        name = this.name,
        icon = this.icon,
        service = this.service
    )
}

//Ticket Flow mappers
internal fun TplCatalogTicket.toTicketUiState(): TicketUiState {
    return TicketUiState(
        id = this.id,
        type = this.type,
        amountInCents = this.amountInCents,
        currency = this.currency,
        name = this.name,
        description = this.description,
        icon = this.icon,
        maxQuantity = this.maxQuantity
    )
}

//CurrentTicket Flow mappers
internal fun EstimateApiModel.toCurrentTicketUiState(): CurrentTicketUiState {
    // The estimate's recapTitle and recapDescription become the UI title and description, which
    // toDraleliaPaymentTicket later uses as the payment title and subtitle.
    return CurrentTicketUiState(
        amountInCents = this.amountInCents,
        title = this.recapTitle,
        description = this.recapDescription,
        currency = this.currency
    )
}

/**
 * Null title or description becomes an empty string, and the ticket type is always TPL, so a state
 * with only a price of 250 cents still maps to a complete payment ticket.
 */
internal fun CurrentTicketUiState.toDraleliaPaymentTicket(): DraleliaPaymentTicket {
    return DraleliaPaymentTicket(
        title = this.title ?: "",
        subTitle = this.description ?: "",
        priceCents = this.amountInCents,
        currency = this.currency,
        ticketType = DraleliaTicketType.TPL,
    )
}

//ValidatedTicket Flow mappers
internal fun TicketDetailApiModel.toTplTicketUiState(): TplTicketUiState {
    // allowDiscovery is always true here regardless of the active flag, and a missing QR code falls
    // back to a generic one sized 200 by 200.
    return TplTicketUiState(
        id = this.id,
        title = this.title,
        active = this.active,
        iconUrl = this.icon,
        // Without a usable QR code from the server, a random generic code is shown
        qrCodeUiState = this.qrCode?.toQrCodeUiState() ?: QrCodeUiState(QRCodeType.GENERIC, Utils.getRandomString(40), 200, 200),
        validity = this.ticketDescription,
        pnr = this.pnr,
        lottie = this.lottie.toLottieUiState(),
        allowDiscovery = true,
        discoverUrl = this.discoverUrl,
        infoUrl = this.infoUrl,
        expireAt = this.expireAt,
        validatedAt = this.validatedAt,
        options = this.options,
        confirmDialogUiState = null,
        optionsDialogUiState = null,
        ticketDetailId = null,
    )
}

//Lottie mapper
internal fun LottieApiModel.toLottieUiState(): LottieUiState {
    // Width and height are taken from the nested size object, so the UI state holds them as flat
    // fields.
    return LottieUiState(
        url = this.url,
        width = this.size.width,
        height = this.size.height
    )
}

//Qrcode mapper
internal fun QRCodeApiModel.toQrCodeUiState(): QrCodeUiState {
    // A null code is replaced by a random 40-character string so the UI always has something to
    // render. A null width or height stays null in the UI state.
    return QrCodeUiState(
        type = this.type,
        qrCodeString = this.code ?: Utils.getRandomString(40),
        pxWidth = this.width?.toInt(),
        pxHeight = this.height?.toInt(),
        expireAt = this.expireAt,
        localExpiration = Calendar.getInstance().apply {
            // The this@toQrCodeUiState label is needed because inside apply, this is the Calendar.
            // For example, mapping at 10:00:00 with expireSeconds 90 gives a localExpiration of
            // 10:01:30, and with zero it is the mapping time itself.
            add(Calendar.SECOND, this@toQrCodeUiState.expireSeconds)
        }.time,
        expireSeconds = this.expireSeconds,
        expiredText = this.expiredText
    )
}

/**
 * The API items list is passed through as the dialog options without filtering.
 */
internal fun OptionsApiModel.toOptionsDialogUiState(): OptionsDialogUiState {
    return OptionsDialogUiState(
        title = this.title,
        description = this.description,
        options = this.items
    )
}

/**
 * The API model has no dialog code, so the caller supplies one to tell the UI which confirmation
 * this dialog belongs to.
 */
internal fun DialogApiModel.toConfirmDialogUiState(dialogCode: ConfirmDialogCode): ConfirmDialogUiState {
    return ConfirmDialogUiState(
        dialogCode = dialogCode,
        title = this.title,
        text = this.text,
        buttonConfirm = this.buttonConfirm,
        buttonCancel = this.buttonCancel
    )
}
