/*
 * Callback that receives the new snapped adapter position, possibly NO_POSITION.
 */
package it.talvelix.parkingstop.datePicker

internal interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(position: Int)
}
