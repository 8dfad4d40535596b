/*
 * Describes one autocomplete suggestion: its place id, its primary, secondary and full text (each
 * optionally styled where it matched), and flags for four place categories.
 */
package it.dralelia.places

import android.text.style.CharacterStyle

interface AutocompletePrediction {
    val placeId: String
    fun getPrimaryText(matchStyle: CharacterStyle?): String
    fun getSecondaryText(matchStyle: CharacterStyle?): String
    fun getFullText(matchStyle: CharacterStyle?): String
    val isPlaceTypePointOfInterest: Boolean
    val isPlaceTypePremise: Boolean
    val isPlaceTypeRoute: Boolean
    val isPlaceTypeStreetAddress: Boolean
}
