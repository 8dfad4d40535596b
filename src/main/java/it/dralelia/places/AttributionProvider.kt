/*
 * Exposes the drawable resource id of a places provider's attribution logo.
 */
package it.dralelia.places

import androidx.annotation.DrawableRes

interface AttributionProvider {
    @get:DrawableRes
    val logo: Int
}
