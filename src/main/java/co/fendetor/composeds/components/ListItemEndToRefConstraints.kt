/*
 * Constraint block for the main list item content, which spans from startMargin after the parent's
 * start to wrapMargin before endRef's start and fills the parent's height.
 */
package co.fendetor.composeds.components

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ListItemEndToRefConstraints(
    private val startMargin: Dp,
    private val endRef: ConstrainedLayoutReference,
    private val wrapMargin: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start, margin = startMargin)
            end.linkTo(endRef.start, margin = wrapMargin)
            bottom.linkTo(parent.bottom)
            // fillToConstraints makes the width exactly the space between those two links, so the
            // content stays clear of endRef.
            width = Dimension.fillToConstraints
        }
    }
}
