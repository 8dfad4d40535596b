/*
 * Event that adds a trace string to the category and action it forwards.
 */
package it.talvelix.analytics

data class DraleliaEventTrace(
    override val category: String,
    override val action: String,
    val trace: String
) : DraleliaEvent(category, action)
