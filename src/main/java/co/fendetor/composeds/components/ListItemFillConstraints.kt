/*
 * Constraint block for list item content with no trailing element, which spans the parent inside
 * startMargin and endMargin with wrapMargin above and below.
 */
package co.fendetor.composeds.components

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private class ListItemFillConstraints(
    private val wrapMargin: Dp,
    private val startMargin: Dp,
    private val endMargin: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(parent.top, margin = wrapMargin)
            start.linkTo(parent.start, margin = startMargin)
            end.linkTo(parent.end, margin = endMargin)
            bottom.linkTo(parent.bottom, margin = wrapMargin)
            // Width is the parent's width minus both margins; for example, 360dp with 16dp margins
            // gives 328dp.
            width = Dimension.fillToConstraints
        }
    }
}
