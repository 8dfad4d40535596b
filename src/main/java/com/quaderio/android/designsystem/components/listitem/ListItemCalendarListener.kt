/*
 * Callback contract for a row click, receiving the clicked view's id.
 */
package com.quaderio.android.designsystem.components.listitem

interface ListItemCalendarListener {
    fun onLayoutClicked(id: Int)
}
