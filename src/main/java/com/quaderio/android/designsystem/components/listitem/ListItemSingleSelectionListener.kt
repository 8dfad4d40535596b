/*
 * Callbacks for a single-selection item; radio clicks receive the item's view id.
 */
package com.quaderio.android.designsystem.components.listitem

interface ListItemSingleSelectionListener {

    /**
     * Click callbacks
     */
    fun onRadioButtonClicked(id: Int)
    fun onIconClicked()
}
