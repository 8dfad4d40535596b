/*
 * Shared spacer instances, one per orientation, for reuse across layouts.
 */
package co.fendetor.composeds.molecules

object UrbiSpacers {

    val horizontal = UrbiSpacer(DesignSpacerOrientation.HORIZONTAL)
    val vertical = UrbiSpacer(DesignSpacerOrientation.VERTICAL)
}
