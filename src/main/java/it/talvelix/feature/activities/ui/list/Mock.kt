package it.talvelix.feature.activities.ui.list

import it.talvelix.feature.services.domain.model.ServiceType
import java.util.Calendar

/**
 * Fixed sample rows for the activity list. Ids repeat: "2" appears three times and
 * "643aa5f0aaeb4159da51842b" twice, so any lookup or diffing keyed on id will treat those rows as
 * the same item. Dates are computed once, when this top-level list is first initialised, as five
 * minutes after that moment; they do not move forward afterwards. Rows with date = null exercise
 * the no-date case. The TPL row omits address2, footer and footer colours, relying on the
 * constructor defaults.
 */
val mockList = listOf(
    ActivityUiState(
        id = "643aa5f0aaeb4159da51842b",
        title = "Corsa Taxi",
        serviceType = ServiceType.TAXI,
        state = "CORSA TERMINATA",
        stateColor = "#4CAF50",//green
        stateTextColor = "#FFFFFF",
        date = Calendar.getInstance().apply { add(Calendar.MINUTE, 5) }.time.toString(),
        address1 = "Via Esempio, 1, 10100, Torino",
        address2 = "Stazione Porta Nuova, Torino, Italia",
        footer = "CORSA NON PAGATA",
        timeEvent = "Arrivo previsto alle 12:30",
        footerColor = "#FF2727",
        footerTextColor = "#FFFFFF",
        price = "10,30 €",
        expireAt = null,
    ),
    ActivityUiState(
        id = "2",
        title = "Sosta",
        serviceType = ServiceType.PARKING,
        state = "SOSTA ATTIVA",
        stateColor = "#16B1A6",//blue
        stateTextColor = "#FFFFFF",
        date = Calendar.getInstance().apply { add(Calendar.MINUTE, 5) }.time.toString(),
        address1 = "Milano - Zona 703 30",
        timeEvent = "Scade alle 12:30",
        price = "2,40 €",
        expireAt = null,
    ),

    ActivityUiState(
        id = "643a9e8ef08ee659db2e0561",
        title = "Corsa Taxi",
        serviceType = ServiceType.TAXI,
        state = "CORSA PRENOTATA",
        stateColor = "#FFCB04",//yellow
        stateTextColor = "#000000",
        date = Calendar.getInstance().apply { add(Calendar.MINUTE, 5) }.time.toString(),
        address1 = "Via Esempio, 1, 10100, Torino",
        address2 = "Stazione Porta Nuova, Torino, Italia",
        footer = "CORSA NON PAGATA",
        timeEvent = "Arrivo previsto alle 12:30",
        footerColor = "#FF2727",
        footerTextColor = "#FFFFFF",
        price = "10,30 €",
        expireAt = null,
    ),
    ActivityUiState(
        id = "2",
        title = "Sosta",
        serviceType = ServiceType.PARKING,
        state = "SOSTA ATTIVA",
        stateColor = "#16B1A6",//blue
        stateTextColor = "#FFFFFF",
        date = Calendar.getInstance().apply { add(Calendar.MINUTE, 5) }.time.toString(),
        address1 = "Milano - Zona 703 30",
        timeEvent = "Scade alle 12:30",
        price = "2,40 €",
        expireAt = null,
    ),
    ActivityUiState(
        id = "643aa5f0aaeb4159da51842b",
        title = "Corsa Taxi",
        serviceType = ServiceType.TAXI,
        state = "CORSA ATTIVA",
        stateColor = "#4CAF50",//green
        stateTextColor = "#FFFFFF",
        date = null,
        address1 = "Via Esempio, 1, 10100, Torino",
        address2 = "Stazione Porta Nuova, Torino, Italia",
        footer = "SEGNALAZIONE INVIATA",
        timeEvent = "Arrivo previsto alle 12:30",
        footerColor = "#000000",
        footerTextColor = "#FFFFFF",
        price = "10,30 €",
        expireAt = null,
    ),
    ActivityUiState(
        id = "2",
        title = "Sosta",
        serviceType = ServiceType.PARKING,
        state = "SOSTA TERMINATA",
        stateColor = "#ED6C4C",//orange
        stateTextColor = "#FFFFFF",
        date = null,
        address1 = "Milano - Zona 703 30",
        timeEvent = "Scade alle 12:30",
        price = "2,40 €",
        expireAt = null,
    ),
    ActivityUiState(
        id = "643aa5f3aae4415gda51842b",
        title = "Biglietto ATM",
        serviceType = ServiceType.TPL,
        state = "DA CONVALIDARE",
        date = null,
        stateColor = "#ED6C4C",//orange
        stateTextColor = "#FFFFFF",
        address1 = "Milano, zone Mi1 - Mi3",
        timeEvent = "Valido 24 h",
        price = "2,40 €",
        expireAt = null,
    ),
)
