/*
 * Exposes a single initialize call for setting up the map SDK.
 */
package it.dralelia.map

interface MapSDKInitializer {
  fun initialize()
}
