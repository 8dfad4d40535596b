/*
 * Exposes the entry point, which may be null before it is set.
 */
package co.fendetor.common_state.state.util

interface UrbiCommonInterface {
    fun entryPoint(): UrbiCommonEntryPoint?
}
