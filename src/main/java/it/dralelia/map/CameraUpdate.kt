/*
 * Opaque camera movement whose get yields the platform update object as Any.
 */
package it.dralelia.map

interface CameraUpdate {
    fun get(): Any
}
