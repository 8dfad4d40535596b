/*
 * A stroke pattern element; because it is sealed, every implementation must live in this module
 * and package.
 */
package it.dralelia.map

sealed interface PatternItem {
}
