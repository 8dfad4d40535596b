/*
 * Enumerates confirm actions, of which paying is the only one.
 */
package it.talvelix.feature.payments.ui

enum class ConfirmAction {
    PAY,
}
