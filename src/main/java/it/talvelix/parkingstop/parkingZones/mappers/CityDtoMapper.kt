/*
 * Turns a city's latitude and longitude into marker options titled with the city name, using
 * MapsProxy factories.
 */
package it.talvelix.parkingstop.parkingZones.mappers

import it.talvelix.parkingstop.cities.dtos.CityDto
import it.talvelix.parkingstop.utils.MapsProxy
import it.dralelia.map.MarkerOptions

internal object CityDtoMapper {

    internal fun mapMarkerOptions(city: CityDto): MarkerOptions {
        val position = MapsProxy.newLatLng(city.latitude, city.longitude)

        return MapsProxy.newMarkerOptions().position(position).title(city.name)
    }
}
