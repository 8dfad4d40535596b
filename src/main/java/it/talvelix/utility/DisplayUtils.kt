/*
 * Treats the input as density-independent pixels and returns the matching pixel value for the
 * context's display metrics.
 */
package it.talvelix.utility

import android.content.Context
import android.util.TypedValue

object DisplayUtils {
    fun pxToDp(context: Context, px: Float): Float {
        val displayMetrics = context.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, displayMetrics)
    }
}
