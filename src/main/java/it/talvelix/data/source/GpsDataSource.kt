/*
 * Declares an interface with no members, so implementers must provide nothing.
 */
package it.talvelix.data.source

interface GpsDataSource {
}
