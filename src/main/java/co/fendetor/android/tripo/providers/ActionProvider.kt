/*
 * Wraps an optional TripoAction callback, and makeAction returns it unchanged, possibly null,
 * without invoking it.
 */
package co.fendetor.android.tripo.providers

import co.fendetor.android.tripo.models.init.TripoAction

class ActionProvider(private val action: ((action: TripoAction) -> Unit)?) {

    fun makeAction(): ((action: TripoAction) -> Unit)? {
        return action
    }
}
