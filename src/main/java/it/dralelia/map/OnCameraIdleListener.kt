/*
 * Registered through Map.setOnCameraIdleListener and notified when the camera becomes idle.
 */
package it.dralelia.map

interface OnCameraIdleListener {
    fun onCameraIdle()
}
