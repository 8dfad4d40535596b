/*
 * Turns a drawable into a Google Maps BitmapDescriptor wrapped in a GoogleBitmapDescriptorProxy.
 * The drawable can come from a resource id or be passed in as a Drawable. Each public fromVector
 * overload calls the matching private getBitmapDescriptor and wraps only a non-null result. A
 * missing drawable gives null at every step. Rendering draws the drawable onto a new ARGB_8888
 * canvas at its intrinsic size, and no state is kept between calls.
 */
package it.talvelix.parkingstop.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

import it.dralelia.map.GoogleBitmapDescriptorProxy

class GoogleBitmapDescriptorProvider {

    fun fromVector(context: Context, resId: Int): GoogleBitmapDescriptorProxy? {
        val ret = getBitmapDescriptor(context, resId)
        ret?.let {
            return GoogleBitmapDescriptorProxy(ret)
        }
        return null
    }

    fun fromVector(context: Context, res: Drawable?): GoogleBitmapDescriptorProxy? {
        val ret = getBitmapDescriptor(context, res)
        ret?.let {
            return GoogleBitmapDescriptorProxy(ret)
        }
        return null
    }

    private fun getBitmapDescriptor(context: Context, resId: Int): BitmapDescriptor? {
        var ret: BitmapDescriptor? = null
        // A null drawable skips the let block, so ret stays null and fromVector returns null.
        val vectorDrawable = ContextCompat.getDrawable(context, resId)
        vectorDrawable?.let { vector ->
            vector.setBounds(0, 0, vector.intrinsicWidth, vector.intrinsicHeight)
            // Bounds must be set before draw or the drawable paints into an empty rectangle; a
            // drawable reporting 48 by 48 gives a 48 by 48 bitmap, while one with no intrinsic
            // size (-1) makes createBitmap throw.
            val bitmap = Bitmap.createBitmap(
                vector.intrinsicWidth,
                vector.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            // The canvas writes straight into bitmap, so its pixels are ready once draw returns.
            val canvas = Canvas(bitmap)
            vector.draw(canvas)
            ret = BitmapDescriptorFactory.fromBitmap(bitmap)
        }
        return ret
    }

    private fun getBitmapDescriptor(context: Context, res: Drawable?): BitmapDescriptor? {
        var ret: BitmapDescriptor? = null
        // Same rendering as the resource-id overload, but setBounds changes the bounds of the
        // caller's own Drawable.
        res?.let { vector ->
            vector.setBounds(0, 0, vector.intrinsicWidth, vector.intrinsicHeight)
            val bitmap = Bitmap.createBitmap(
                vector.intrinsicWidth,
                vector.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            vector.draw(canvas)
            ret = BitmapDescriptorFactory.fromBitmap(bitmap)
        }
        return ret
    }

}
