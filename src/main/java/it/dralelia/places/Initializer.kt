/*
 * Declares one no-argument initialize call for implementations to perform their setup.
 */
package it.dralelia.places

interface Initializer {
    fun initialize()
}
