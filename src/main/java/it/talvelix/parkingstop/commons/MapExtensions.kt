/*
 * Runs a callback once the camera settles after an animation: a one-shot idle listener swaps
 * itself for a no-op, then invokes the callback.
 */
package it.talvelix.parkingstop.commons

import it.dralelia.map.CameraUpdate
import it.dralelia.map.Map
import it.dralelia.map.OnCameraIdleListener

fun Map.animateCamera(update: CameraUpdate, onAnimationEnd: () -> Unit) {
    setOnCameraIdleListener(object : OnCameraIdleListener {
        override fun onCameraIdle() {
            this@animateCamera.setOnCameraIdleListener(object : OnCameraIdleListener {
                override fun onCameraIdle() {}
            })
            onAnimationEnd()
        }
    })
    animateCamera(update)
}
