/*
 * Data for one IconButtonGroup button; its two flags choose the button's style.
 */
package com.quaderio.android.designsystem.components

data class IconTextButtonObj(
    val title: String, val id: String,
    val iconId: Int, val isModifiable: Boolean,
    val isSetted: Boolean
)
