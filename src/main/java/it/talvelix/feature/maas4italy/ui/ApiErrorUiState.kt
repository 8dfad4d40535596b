package it.talvelix.feature.maas4italy.ui

/**
 * An error the server answered, shown in a dialog; an empty title falls back to the generic one.
 */
data class ApiErrorUiState(
    val title: String,
    val message: String
)
