/*
 * Defines a singleton zero-argument function whose invocation does nothing.
 */
package co.fendetor.composeds.components.controls

/**
 * As an object, every reference shares one instance.
 */
internal object IconButtonDSPrimaryAction : () -> Unit {
    override fun invoke() {

    }
}
