/*
 * Creates MapFragment instances, either configured by MapOptions or without any options.
 */
package it.dralelia.map

interface MapFragmentProvider {
    fun provide(options: MapOptions): MapFragment
    fun provide(): MapFragment
}
