/*
 * Holds a filter's id, optional icon resource, optional text and active flag.
 */
package co.fendetor.composeds.components.filtergroup

data class Filter(
    val id: String,
    var iconResId: Int? = null,
    var isActive: Boolean = false,
    val text: String? = null,
) : Cloneable {

    /**
     * Returns a new instance, so toggling isActive on the clone leaves this one unchanged.
     */
    override fun clone(): Filter {
        return copy(id, iconResId, isActive, text)
    }

}
