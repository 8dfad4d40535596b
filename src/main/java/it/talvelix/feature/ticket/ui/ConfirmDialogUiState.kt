/*
 * Holds dialog content; only dialogCode and text are required, and the other fields default to
 * null.
 */
package it.talvelix.feature.ticket.ui

data class ConfirmDialogUiState(
    val dialogCode: ConfirmDialogCode,
    val title: String? = null,
    val text: String,
    val buttonConfirm: String? = null,
    val buttonCancel: String? = null
)
