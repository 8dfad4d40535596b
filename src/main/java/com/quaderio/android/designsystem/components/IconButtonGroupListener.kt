/*
 * Callbacks for IconButtonGroup taps and long presses; the group never calls refresh.
 */
package com.quaderio.android.designsystem.components

interface IconButtonGroupListener {

    fun onSelectedItem(id: String, isSetted: Boolean)

    fun onModifyItem(id: String, isModifiable: Boolean)

    fun refresh()
}
