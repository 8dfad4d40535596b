/*
 * Deprecated twin of StepperViewContainer with the same properties, defaults and order, so the
 * suggested ReplaceWith changes only the type name. Instances of the two types never compare
 * equal.
 */
package com.quaderio.android.designsystem.components.listitem

@Deprecated(
    "This version of StepperViewContainer doesn't fit Design system",
    replaceWith = ReplaceWith("StepperViewContainer")
)
data class StepperViewContainerOld(
    val title: String,
    val subtitles: List<String> = emptyList<String>(),
    val info: Boolean = false,
    val defaultMaxAmount: Int,
    val defaultMinAmount: Int,
    val quantity: Int,
    val stepperCode: String,
    val isSelectable: Boolean = true
)
