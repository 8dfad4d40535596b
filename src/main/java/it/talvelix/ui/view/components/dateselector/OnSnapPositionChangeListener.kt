package it.talvelix.ui.view.components.dateselector

/**
 * Observer for snap events.
 */
interface OnSnapPositionChangeListener {
    /**
     * Receives the adapter position of the snapped item, which for the time adapter is the raw
     * position rather than the data index.
     */
    fun onSnapPositionChange(position: Int)
}
