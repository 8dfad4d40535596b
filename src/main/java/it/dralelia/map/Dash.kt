package it.dralelia.map

/**
 * A segment of a pattern which is a line segment drawn with a specified length.
 */
data class Dash(val length: Float) : PatternItem
