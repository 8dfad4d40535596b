/*
 * Settings passed to MapFragmentProvider.provide; this interface itself declares no members.
 */
package it.dralelia.map

interface MapOptions {
}
