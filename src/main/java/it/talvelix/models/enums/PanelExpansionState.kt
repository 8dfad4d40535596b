/*
 * Open or closed state of a panel, with UNKNOWN when neither is known.
 */
package it.talvelix.models.enums

enum class PanelExpansionState {
    OPEN,
    CLOSED,
    UNKNOWN
}
