/*
 * Converts dp to whole pixels by display density, truncating any fraction.
 */
package co.fendetor.android.tripo.util

import android.content.Context
import android.util.TypedValue

fun Context.dpToPx(dp: Float) = TypedValue.applyDimension(
  TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
