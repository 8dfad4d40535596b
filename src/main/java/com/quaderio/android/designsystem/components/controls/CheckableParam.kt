package com.quaderio.android.designsystem.components.controls

/**
 * Data class representation of a CheckableParam
 */
data class CheckableParam(
    val title: String?,
    val subtitle: String?,
    val isChecked: Boolean,
    val titleColorId: Int,
    val subtitleColorId: Int
)
