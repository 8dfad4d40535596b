package it.talvelix.activities_info

/**
 * The size of a tutorial's animation as the server sends it, in dp (fractions allowed); toSize
 * rounds it for LottieData.
 */
data class Size(
    val width: Double,
    val height: Double
)
