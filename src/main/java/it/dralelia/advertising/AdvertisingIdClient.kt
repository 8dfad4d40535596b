/*
 * Declares a contract for obtaining an advertising identifier as a string.
 */
package it.dralelia.advertising

interface AdvertisingIdClient {
    fun getId(): String
}
