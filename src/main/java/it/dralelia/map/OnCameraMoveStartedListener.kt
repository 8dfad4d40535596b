/*
 * Reports the start of a camera move with an Int reason, to be compared with the REASON_ constants
 * 0 to 3.
 */
package it.dralelia.map

interface OnCameraMoveStartedListener {
    companion object {
        const val REASON_UNKNOWN = 0
        const val REASON_GESTURE = 1
        const val REASON_API_ANIMATION = 2
        const val REASON_DEVELOPER_ANIMATION = 3
    }

    fun onCameraMoveStarted(reason: Int)
}
