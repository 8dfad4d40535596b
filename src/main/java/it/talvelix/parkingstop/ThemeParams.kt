/*
 * Bundles five color integers: main and secondary tints, plus their text colors.
 */
package it.talvelix.parkingstop

data class ThemeParams(
    val mainTintColor: Int,
    val secondaryColor: Int,
    val textColorOnMain: Int,
    val textColorOnSecondary: Int,
    val textColorOverlap: Int,
)
