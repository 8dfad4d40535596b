/*
 * Redraws the map from a list of cities. On each change the map is cleared, one pin per city is
 * added with the marker icon tinted in the theme colour, and each added marker is stored in the
 * shared cityMarkers map under the city id, so click handlers can find the city from a marker's
 * tag. centerFunction runs only when the list is not empty.
 */
package it.talvelix.parkingstop.parkingZones.observers

import android.graphics.PorterDuff
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import it.talvelix.parkingstop.R
import it.talvelix.parkingstop.cities.dtos.CityDto
import it.talvelix.parkingstop.commons.SdkProvider
import it.talvelix.parkingstop.parkingZones.mappers.CityDtoMapper
import it.talvelix.parkingstop.utils.MapsProxy
import it.dralelia.map.BitmapDescriptor
import it.dralelia.map.Map
import it.dralelia.map.Marker
import kotlin.Pair

/**
 * Observer that maps City DTOs into Marker options on the map.
 */
class CityMarkerOptionsObserver(var map: Map?,
                                private val activity: AppCompatActivity,
                                private val cityMarkers: MutableMap<String, Pair<CityDto, Marker>>,
                                private val centerFunction: () -> Unit): Observer<List<CityDto>> {

    override fun onChanged(cities: List<CityDto>) {
        this.map?.clear()
        for (dto in cities) {
            val options = CityDtoMapper.mapMarkerOptions(dto)

            val drawable = activity.getDrawable(R.drawable.dralelia_sdk_marker_icon)

            // The icon drawable is fetched again for each city and tinted with MULTIPLY before
            // being converted into a bitmap icon.
            drawable?.setColorFilter(
                SdkProvider.provideSdk().themeParams.mainTintColor,
                PorterDuff.Mode.MULTIPLY
            )
            val icon = MapsProxy.getBitmapFromVector(activity, drawable)
            options.icon(icon as BitmapDescriptor)

            // The tag and the key are the same id, so looking up a marker's tag in cityMarkers
            // returns this dto and marker. If map is null or addMarker returns null, nothing is
            // recorded.
            map?.addMarker(options)?.let {
                it.setTag(dto.id)
                cityMarkers[dto.id] = Pair(first = dto, second = it)
            }
        }
        if (cities.isNotEmpty()) {
            centerFunction()
        }
    }
}
