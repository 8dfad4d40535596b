/*
 * Callable that clears a field by passing an empty string to its callback.
 */
package co.fendetor.composeds.components

private class ClearValueAction(private val onValueChange: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        onValueChange("")
    }
}
