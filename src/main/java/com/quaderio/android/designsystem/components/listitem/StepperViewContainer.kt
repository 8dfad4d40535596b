/*
 * Immutable description of one stepper row, where data-class equality and copy cover all eight
 * properties.
 */
package com.quaderio.android.designsystem.components.listitem

data class StepperViewContainer(
    val title: String,
    val subtitles: List<String> = emptyList<String>(),
    val info: Boolean = false,
    val defaultMaxAmount: Int,
    val defaultMinAmount: Int,
    val quantity: Int,
    val stepperCode: String,
    val isSelectable: Boolean = true
)
