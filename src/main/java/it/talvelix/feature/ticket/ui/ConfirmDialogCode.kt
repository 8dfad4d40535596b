/*
 * Tags the kind of confirm dialog: validation, active or error.
 */
package it.talvelix.feature.ticket.ui

enum class ConfirmDialogCode {
    VALIDATION,
    ACTIVE,
    ERROR
}
