package it.dralelia.map

/**
 * Marker type for stroke pattern elements; it declares no members.
 */
interface PatternItem {
}
