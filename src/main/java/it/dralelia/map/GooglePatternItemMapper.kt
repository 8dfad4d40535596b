/*
 * Converts library stroke-pattern items into their Google Maps equivalents. Each item keeps its
 * length, and the when needs no else branch because Dash and Gap are the only PatternItem cases.
 */
package it.dralelia.map

import com.google.android.gms.maps.model.Dash as GoogleDash
import com.google.android.gms.maps.model.Gap as GoogleGap
import com.google.android.gms.maps.model.PatternItem as GooglePatternItem

fun PatternItem.toGooglePatternItem(): GooglePatternItem = when (this) {
    is Dash -> toGoogleDash()
    is Gap -> toGoogleGap()
}

fun Dash.toGoogleDash(): GoogleDash = GoogleDash(length)

fun Gap.toGoogleGap(): GoogleGap = GoogleGap(length)
