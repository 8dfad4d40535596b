/*
 * Rasterises a drawable resource into a bitmap and passes it to the Google Maps factory, returning
 * the result wrapped in GoogleBitmapDescriptorProxy. It returns null when ContextCompat gives back
 * no drawable.
 */
package it.dralelia.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.core.content.ContextCompat

class GoogleBitmapDescriptorProvider {
    fun fromVector(context: Context, resId: Int): GoogleBitmapDescriptorProxy? {
        val bitmapDescriptor = getBitmapDescriptor(context, resId) ?: return null
        return GoogleBitmapDescriptorProxy(bitmapDescriptor)
    }

    private fun getBitmapDescriptor(context: Context, resId: Int): com.google.android.gms.maps.model.BitmapDescriptor? {
        val drawable = ContextCompat.getDrawable(context, resId)
        return drawable?.let {
            // A drawable paints only inside its bounds, so the bounds are set to the intrinsic
            // size before drawing. For example, a drawable of 24 by 24 fills a 24 by 24 ARGB_8888
            // bitmap exactly.
            drawable.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.draw(canvas)
            com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }
}
