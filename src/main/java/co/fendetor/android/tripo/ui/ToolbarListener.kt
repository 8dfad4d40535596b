/*
 * Lets fragments set the toolbar title and toggle its back arrow.
 */
package co.fendetor.android.tripo.ui

interface ToolbarListener {
    fun setTitle(title: String)
    fun showBack(show: Boolean)
}
