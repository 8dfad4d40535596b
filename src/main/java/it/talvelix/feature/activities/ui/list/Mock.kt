package it.talvelix.feature.activities.ui.list

import it.talvelix.feature.services.domain.model.ServiceType
import java.util.Calendar

/**
 * Fixed sample rows for the activity list. Ids repeat: "2" appears three times and
 * "643aa5f0aaeb4159da51842b" twice, so any lookup or diffing keyed on id will treat those rows as
 * the same item. Dates are computed once, when this top-level list is first initialised, as five
 * minutes after that moment; they do not move forward afterwards. Rows with date = null exercise
 * the no-date case. The TPL row omits destinationAddress, badge and badge colours, relying on the
 * constructor defaults.
 */
val mockList = listOf(
    ActivityUiState(
        id = "643aa5f0aaeb4159da51842b",
        title = "Corsa Taxi",
        type = ServiceType.TAXI,
        subtitle = "CORSA TERMINATA",
        titleColor = "#4CAF50",//green
        titleTextColor = "#FFFFFF",
        date = Calendar.getInstance().apply { add(Calendar.MINUTE, 5) }.time,
        departureAddress = "Via Esempio, 1, 10100, Torino",
        destinationAddress = "Stazione Porta Nuova, Torino, Italia",
        badge = "CORSA NON PAGATA",
        description = "Arrivo previsto alle 12:30",
        badgeColor = "#FF2727",
        badgeTextColor = "#FFFFFF",
        cost = "10,30 €",
    ),
    ActivityUiState(
        id = "2",
        title = "Sosta",
        type = ServiceType.PARKING,
        subtitle = "SOSTA ATTIVA",
        titleColor = "#16B1A6",//blue
        titleTextColor = "#FFFFFF",
        date = Calendar.getInstance().apply { add(Calendar.MINUTE, 5) }.time,
        departureAddress = "Milano - Zona 703 30",
        description = "Scade alle 12:30",
        cost = "2,40 €",
    ),

    ActivityUiState(
        id = "643a9e8ef08ee659db2e0561",
        title = "Corsa Taxi",
        type = ServiceType.TAXI,
        subtitle = "CORSA PRENOTATA",
        titleColor = "#FFCB04",//yellow
        titleTextColor = "#000000",
        date = Calendar.getInstance().apply { add(Calendar.MINUTE, 5) }.time,
        departureAddress = "Via Esempio, 1, 10100, Torino",
        destinationAddress = "Stazione Porta Nuova, Torino, Italia",
        badge = "CORSA NON PAGATA",
        description = "Arrivo previsto alle 12:30",
        badgeColor = "#FF2727",
        badgeTextColor = "#FFFFFF",
        cost = "10,30 €",
    ),
    ActivityUiState(
        id = "2",
        title = "Sosta",
        type = ServiceType.PARKING,
        subtitle = "SOSTA ATTIVA",
        titleColor = "#16B1A6",//blue
        titleTextColor = "#FFFFFF",
        date = Calendar.getInstance().apply { add(Calendar.MINUTE, 5) }.time,
        departureAddress = "Milano - Zona 703 30",
        description = "Scade alle 12:30",
        cost = "2,40 €",
    ),
    ActivityUiState(
        id = "643aa5f0aaeb4159da51842b",
        title = "Corsa Taxi",
        type = ServiceType.TAXI,
        subtitle = "CORSA ATTIVA",
        titleColor = "#4CAF50",//green
        titleTextColor = "#FFFFFF",
        date = null,
        departureAddress = "Via Esempio, 1, 10100, Torino",
        destinationAddress = "Stazione Porta Nuova, Torino, Italia",
        badge = "SEGNALAZIONE INVIATA",
        description = "Arrivo previsto alle 12:30",
        badgeColor = "#000000",
        badgeTextColor = "#FFFFFF",
        cost = "10,30 €",
    ),
    ActivityUiState(
        id = "2",
        title = "Sosta",
        type = ServiceType.PARKING,
        subtitle = "SOSTA TERMINATA",
        titleColor = "#ED6C4C",//orange
        titleTextColor = "#FFFFFF",
        date = null,
        departureAddress = "Milano - Zona 703 30",
        description = "Scade alle 12:30",
        cost = "2,40 €",
    ),
    ActivityUiState(
        id = "643aa5f3aae4415gda51842b",
        title = "Biglietto ATM",
        type = ServiceType.TPL,
        subtitle = "DA CONVALIDARE",
        date = null,
        titleColor = "#ED6C4C",//orange
        titleTextColor = "#FFFFFF",
        departureAddress = "Milano, zone Mi1 - Mi3",
        description = "Valido 24 h",
        additionalDescription = "Acquistato il 12/05/2023",
        cost = "2,40 €",
    ),
)
