package it.talvelix.feature.tpl.data.source.remote.model

/**
 * Tipologia di un servizio.
 */
enum class Type {
    /**
     * Gson maps "type" by constant name; an unknown value yields null despite non-null
     * declaration.
     */
    TICKETING,
    INFO,
}
