/*
 * Bundles the title, icon resource and style for the code-built IconTextButton constructor.
 */
package com.quaderio.android.designsystem.molecules

data class IconTextButtonParam(
    val title: String,
    val iconId: Int,
    val style: IconTextButton.Style
)
