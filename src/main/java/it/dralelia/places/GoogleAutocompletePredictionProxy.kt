/*
 * Adapts a Google autocomplete prediction to the app interface, reading every value from the
 * wrapped prediction on each access.
 */
package it.dralelia.places

import android.text.style.CharacterStyle
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place

class GoogleAutocompletePredictionProxy(private val delegate: AutocompletePrediction) : it.dralelia.places.AutocompletePrediction {
    override val placeId: String
        get() = delegate.placeId

    /**
     * The Places library returns a CharSequence that may carry matchStyle spans; toString keeps
     * only the characters, so the returned String carries no styling.
     */
    override fun getPrimaryText(matchStyle: CharacterStyle?): String {
       return delegate.getPrimaryText(matchStyle).toString()
    }

    override fun getSecondaryText(matchStyle: CharacterStyle?): String {
        return delegate.getSecondaryText(matchStyle).toString()
    }

    override fun getFullText(matchStyle: CharacterStyle?): String {
        return delegate.getFullText(matchStyle).toString()
    }

    /**
     * Each category flag is a membership test on the prediction's place types, so several flags
     * can be true at once, and all are false when the list is empty.
     */
    override val isPlaceTypePointOfInterest: Boolean
        get() = delegate.placeTypes.contains(Place.Type.POINT_OF_INTEREST)

    override val isPlaceTypePremise: Boolean
        get() = delegate.placeTypes.contains(Place.Type.PREMISE)

    override val isPlaceTypeRoute: Boolean
        get() = delegate.placeTypes.contains(Place.Type.ROUTE)

    override val isPlaceTypeStreetAddress: Boolean
        get() = delegate.placeTypes.contains(Place.Type.STREET_ADDRESS)
}
