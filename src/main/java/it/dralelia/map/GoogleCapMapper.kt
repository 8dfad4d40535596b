/*
 * Converts Cap values into Google Maps caps. Only CustomCap converts, by unwrapping its
 * GoogleBitmapDescriptorProxy and keeping refWidth. Any other cap throws NoClassDefFoundError.
 */
package it.dralelia.map

fun Cap.toGoogleCap(): com.google.android.gms.maps.model.Cap {
    return when(this) {
        is CustomCap -> this.toGoogleCustomCap()
        // Only custom caps can be mapped
        else -> throw NoClassDefFoundError()
    }
}

fun CustomCap.toGoogleCustomCap(): com.google.android.gms.maps.model.CustomCap {
    val bitmapDescriptor = this.bitmapDescriptor as GoogleBitmapDescriptorProxy
    return com.google.android.gms.maps.model.CustomCap(
        bitmapDescriptor.get(),
        this.refWidth
    )
}
