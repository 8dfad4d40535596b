/*
 * Constraint block for a trailing element of a list item, which fills the parent's height, starts
 * at the content's end and keeps endMargin from the parent's end.
 */
package co.fendetor.composeds.components

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ListItemContentConstraints(
    private val contentRef: ConstrainedLayoutReference,
    private val endMargin: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(parent.top)
            start.linkTo(contentRef.end)
            end.linkTo(parent.end, margin = endMargin)
            bottom.linkTo(parent.bottom)
            // Wrap width sizes the element to its own content instead of stretching it between its
            // start and end links.
            width = Dimension.wrapContent
        }
    }
}
