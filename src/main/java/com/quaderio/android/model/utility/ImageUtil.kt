package com.quaderio.android.model.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

object ImageUtil {

    /**
     * The id of the drawable with this name in the app's resources, or [defaultRes] when there is none
     * (or no context).
     */
    @JvmStatic
    @JvmOverloads
    fun getIdentifierDrawableByName(name: String, context: Context?, defaultRes: Int = 0): Int {
        if (context == null) return defaultRes
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        return if (id != 0) id else defaultRes
    }

    /**
     * Decodes a Base64 image; null when the bytes are no image.
     */
    @JvmStatic
    fun createBitmap(photo: String): Bitmap? {
        val decoded = Base64.decode(photo, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
    }
}
