/*
 * Data consumed by ListItemButtonDouble.setValues; nullable fields leave their parts unchanged or
 * hidden.
 */
package com.quaderio.android.designsystem.components.listitem

data class ListItemButtonDoubleContainer(
    val iconId: Int?,
    val titleOne: String,
    val subTitleOne: String,
    val titleTwo: String?,
    val subTitleTwo: String?,
    val iconEndId: Int?
)
