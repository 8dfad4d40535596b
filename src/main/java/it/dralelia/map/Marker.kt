/*
 * Handle to a placed marker: updates its appearance, position and title, toggles its info window
 * and carries an arbitrary tag.
 */
package it.dralelia.map

interface Marker {
    fun setIcon(bitmapDescriptor: BitmapDescriptor)
    fun setVisible(visible: Boolean)
    fun setPosition(position: LatLng)
    fun remove()
    fun setTag(tag: Any?)
    fun getTag(): Any?
    fun hideInfoWindow()
    fun showInfoWindow()
    fun setTitle(value: String?)
    fun getTitle(): String?
    fun setZIndex(position: Float)
}
