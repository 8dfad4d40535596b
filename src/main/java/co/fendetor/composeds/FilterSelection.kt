/*
 * Callback taking a filter id and selection flag; its body takes no action.
 */
package co.fendetor.composeds

object FilterSelection : (String, Boolean) -> Unit {
    override fun invoke(filterId: String, isSelected: Boolean) {

    }
}
