/*
 * Treats the receiver Int as a string resource id and formats it through the Context.
 * stringFromIntRes first resolves each Int param to its string, then uses those strings as format
 * arguments.
 */
package it.talvelix.ui.ext

import android.content.Context
import androidx.annotation.StringRes

private const val TAG = "ResourcesExt"

@StringRes
fun Int.stringFromRes(context: Context) = context.getString(this)

@StringRes
fun Int.stringFromStringRes(context: Context, params: List<String>) = context.getString(this, *params.toTypedArray())

@StringRes
fun Int.stringFromIntRes(context: Context, params: List<Int>) = context.getString(this, *params.stream().map { context.getString(it) }.toArray())
