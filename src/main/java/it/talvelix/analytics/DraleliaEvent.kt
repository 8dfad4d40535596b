package it.talvelix.analytics

import it.dralelia.analytics.InternalEvent

/**
 * An app event for the analytics trackers: the category it belongs to and the action taken.
 */
open class DraleliaEvent(
    open val category: String,
    open val action: String
) : InternalEvent
