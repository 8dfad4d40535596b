/*
 * Registered through Map.setOnCameraMoveListener to be told that the camera is moving.
 */
package it.dralelia.map

interface OnCameraMoveListener {
    fun onCameraMove()
}
