/*
 * Single-method callback taking a PickedTime; as a fun interface it accepts lambdas.
 */
package it.talvelix.parkingstop.widgets

internal fun interface OnTimePickerChangeListener {
    fun onChange(value: PickedTime)
}
