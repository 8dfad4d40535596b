package co.fendetor.composeds.molecules

/**
 * Orientation of a spacer.
 */
enum class DesignSpacerOrientation {
    /**
     * The spacer orientation is either vertical or horizontal.
     */
    VERTICAL,
    HORIZONTAL
}
