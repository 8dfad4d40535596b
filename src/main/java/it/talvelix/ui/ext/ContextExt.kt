/*
 * Fills a string resource's format arguments, then renders the formatted result's HTML markup as
 * styled text.
 */
package it.talvelix.ui.ext

import android.content.Context
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat

fun Context.getText(@StringRes id: Int, vararg args: Any): CharSequence {
    return HtmlCompat.fromHtml(String.format(getString(id), *args), HtmlCompat.FROM_HTML_MODE_COMPACT)
}
