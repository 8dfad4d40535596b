package it.dralelia.map

/**
 * A segment of a pattern which is a segment with a specified length, that is not
 * drawn.
 */
data class Gap(val length: Float) : PatternItem
