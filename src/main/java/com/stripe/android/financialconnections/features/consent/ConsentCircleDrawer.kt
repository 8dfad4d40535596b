/*
 * Paints a filled circle in one fixed color, usable wherever a DrawScope lambda is accepted.
 */
package com.stripe.android.financialconnections.features.consent

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

private class ConsentCircleDrawer(private val color: Color) : (DrawScope) -> Unit {

    override fun invoke(canvas: DrawScope) = with(canvas) {
        // With no radius or center given, the circle is centered and spans half the shorter side.
        drawCircle(color = color)
    }
}
