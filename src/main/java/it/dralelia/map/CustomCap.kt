package it.dralelia.map

/**
 * A [Cap] drawn with a [BitmapDescriptor].
 */
data class CustomCap(
    val bitmapDescriptor: BitmapDescriptor,
    val refWidth: Float = 10f
) : Cap {
}
