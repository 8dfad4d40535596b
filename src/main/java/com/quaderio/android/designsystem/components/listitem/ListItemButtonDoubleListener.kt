/*
 * Callback for whole-row clicks, given the clicked view's id.
 */
package com.quaderio.android.designsystem.components.listitem

interface ListItemButtonDoubleListener {
    fun onLayoutClicked(id: Int)
}
