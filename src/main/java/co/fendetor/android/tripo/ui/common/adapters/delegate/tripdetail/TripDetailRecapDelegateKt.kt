/*
 * Converts between device pixels and density-scaled units using the system display density,
 * truncating results.
 */
@file:JvmName("TripDetailRecapDelegateKt")

package co.fendetor.android.tripo.ui.common.adapters.delegate.tripdetail

import android.content.res.Resources

val Int.dp: Int get() = (this / Resources.getSystem().displayMetrics.density).toInt()
val Int.px: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()
