/*
 * Lists rotation senses for a drag: clockwise, counterclockwise, or Unknown.
 */
package it.talvelix.parkingstop.widgets

internal enum class DragDirection {
    Clockwise,
    Counterclockwise,
    Unknown
}
