/*
 * Provides a shared callback that takes no arguments and does nothing.
 */
package it.talvelix.ui.view.profile.fragments

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // nothing.
    }
}
