package it.talvelix.logEvents

/**
 * One logged event: the name it is logged under and its parameters (see Events), as the trackers
 * read them.
 */
class Event(eventName: String, @JvmField val params: Map<String, Any>) {
    @JvmField
    val name: String = eventName
}
