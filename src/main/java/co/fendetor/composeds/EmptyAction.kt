/*
 * Provides a private singleton no-argument callback that does nothing when called.
 */
package co.fendetor.composeds

private object EmptyAction : () -> Unit {
    override fun invoke() {}
}
