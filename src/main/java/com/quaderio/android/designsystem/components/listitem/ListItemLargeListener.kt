/*
 * Callback contract: an implementer receives the Int id of a clicked layout.
 */
package com.quaderio.android.designsystem.components.listitem

interface ListItemLargeListener {

    fun onLayoutClicked(id: Int)
}
