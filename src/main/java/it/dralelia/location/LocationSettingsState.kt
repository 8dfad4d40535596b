/*
 * Reports whether GPS and location are present and usable on the device.
 */
package it.dralelia.location

interface LocationSettingsState {
    fun isGpsPresent(): Boolean
    fun isGpsUsable(): Boolean
    fun isLocationPresent(): Boolean
    fun isLocationUsable(): Boolean
}
