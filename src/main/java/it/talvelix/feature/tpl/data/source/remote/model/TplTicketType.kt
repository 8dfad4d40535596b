package it.talvelix.feature.tpl.data.source.remote.model

/**
 * Tipologie di biglietto TPL.
 */
enum class TplTicketType {
    /**
     * Gson matches JSON strings to these constant names, so renaming one breaks parsing.
     */
    SINGLE,
    CARNET,
    DAILY_PASS,
    WEEKLY_PASS,
    MONTHLY_PASS,
    YEARLY_PASS,
}
