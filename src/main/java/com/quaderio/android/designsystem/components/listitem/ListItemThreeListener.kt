/*
 * Callbacks ListItemThreeLabel invokes for taps on its layout and micro text.
 */
package com.quaderio.android.designsystem.components.listitem

interface ListItemThreeListener {
    fun onLayoutClicked()
    fun onMicroTextClick()
}
