/*
 * Enumerates four circle quadrants: top and bottom, each on left and right.
 */
package it.talvelix.parkingstop.widgets

internal enum class CircleSection {
    TopLeft,
    BottomLeft,
    TopRight,
    BottomRight
}
