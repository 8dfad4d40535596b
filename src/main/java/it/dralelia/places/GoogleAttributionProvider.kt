/*
 * Points the attribution logo at the light powered-by drawable shipped in the Google Places
 * library.
 */
package it.dralelia.places

import androidx.annotation.DrawableRes
import com.google.android.libraries.places.R

class GoogleAttributionProvider: AttributionProvider {
    @get:DrawableRes
    override val logo: Int
        get() = R.drawable.places_powered_by_google_light
}
