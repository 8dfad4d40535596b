/*
 * Convert between dp and pixels using the screen density, truncating toward zero: 10 dp at density
 * 2.625 gives 26.25, returned as 26.
 */
package it.talvelix.parkingstop.commons

import android.app.Activity
import android.content.Context

fun Int.dpToPx(activity: Activity): Int = (this * activity.resources.displayMetrics.density).toInt()

fun Int.pxToDp(activity: Activity): Int = (this / activity.resources.displayMetrics.density).toInt()

fun Int.dpToPx(context: Context): Int = (this * context.resources.displayMetrics.density).toInt()

fun Int.pxToDp(context: Context): Int = (this / context.resources.displayMetrics.density).toInt()
