/*
 * Enumerates two fixed city identifiers: ROMA and MILANO.
 */
package it.talvelix.feature.maas4italy.data.source.remote.model

enum class Maas4ItalyCityId {
    ROMA, MILANO
}
