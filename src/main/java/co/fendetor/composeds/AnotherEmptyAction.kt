/*
 * Provides a shared no-argument callback whose invocation has no effect.
 */
package co.fendetor.composeds

private object AnotherEmptyAction : () -> Unit {
    override fun invoke() {}
}
