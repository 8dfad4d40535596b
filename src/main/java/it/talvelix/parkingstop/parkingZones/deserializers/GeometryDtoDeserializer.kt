/*
 * Turns a JSON geometry object into a GeometryDto whose point lists come from encoded polyline
 * strings. deserialize reads the "type" and "coordinates" members and picks polygon or
 * multipolygon handling. It hands each string to decodePolyline, which groups characters into
 * values, undoes the sign folding and scaling, and sums the deltas into points. Each string is
 * decoded on its own, so its running latitude and longitude start from zero.
 */
package it.talvelix.parkingstop.parkingZones.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import it.talvelix.parkingstop.parkingZones.dtos.GeometryDto
import it.talvelix.parkingstop.parkingZones.dtos.GeometryType
import it.talvelix.parkingstop.parkingZones.dtos.MultiPolygonCoordinatesDto
import it.talvelix.parkingstop.parkingZones.dtos.PolygonCoordinatesDto
import it.talvelix.parkingstop.utils.MapsProxy
import it.dralelia.map.LatLng
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Locale
import kotlin.math.pow

class GeometryDtoDeserializer : JsonDeserializer<GeometryDto> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): GeometryDto {
        val jsonObject = json.asJsonObject

        val type = jsonObject["type"].asString
        val coordinates = jsonObject["coordinates"].asJsonArray

        // Matching ignores case, so "Polygon" and "POLYGON" both take the first branch; any other
        // type falls through to the error below.
        when (type.lowercase(Locale.ROOT)) {
            "polygon" -> {
                // The points of every string are appended to one flat list, so several rings of a
                // polygon end up joined into one outline.
                val shapeCoordinates = mutableListOf<LatLng>()
                coordinates.forEach {
                    val encoded = it.asString
                    shapeCoordinates.addAll(decodePolyline(encoded))
                }

                return GeometryDto(
                    GeometryType.Polygon,
                    PolygonCoordinatesDto(
                        shapeCoordinates
                    )
                )
            }
            "multipolygon" -> {
                // Each element is itself an array of strings, and each string becomes one ring;
                // the grouping of rings by polygon is not kept.
                val shapeCoordinates = mutableListOf<List<LatLng>>()
                coordinates.forEach {
                    shapeCoordinates.addAll(it.asJsonArray.map { encoded ->
                        decodePolyline(encoded.asString)
                    })
                }

                return GeometryDto(
                    GeometryType.Multipoligon,
                    MultiPolygonCoordinatesDto(
                        shapeCoordinates
                    )
                )
            }
        }

        error("Unknown geometry kind $type")
    }
}

// Decodes an encoded polyline: each character carries 5 bits of a value (offset by 63),
// values are delta-encoded lat/lng pairs scaled by 1e5.
fun decodePolyline(polyline: String): List<LatLng> {
    // Each inner list collects the 5-bit chunks of one value, and an empty list is kept open for
    // the next value.
    val poly = mutableListOf<ArrayList<Int>>()

    poly.add(arrayListOf())

    polyline.toCharArray().forEach {
        val ascii = it.code
        var nextItem = ascii - 63
        var hasAnotherNext = true

        // A set 0x20 bit means more chunks follow for the same value, so no new group is opened; a
        // clear bit closes the group. For 'A' (65) the chunk is 2 with the bit clear, so it is a
        // one-chunk value.
        if (nextItem and 0x20 != 0) {
            hasAnotherNext = false
        }
        nextItem = nextItem and 0x1F

        poly.last().add(nextItem)

        if (hasAnotherNext) {
            poly.add(arrayListOf())
        }
    }

    // Drops the trailing group opened after the last finished value; for an empty string this
    // leaves no groups.
    poly.removeAt(poly.lastIndex)

    val doubleArray = mutableListOf<Double>()
    poly.forEach { g ->
        val shifted = g.mapIndexed { index, value ->
            value shl (5 * index)
        }

        // Chunks are little-endian: chunk i is shifted left by 5*i bits before the OR merges them.
        var value = shifted.reduce { acc, value -> acc or value }

        // Undoes the sign folding: chunk 2 gives 2 shr 1 = 1, which becomes 0.00001; chunk 1 is
        // odd, so it inverts to -2 and shifts to -1, which becomes -0.00001.
        if (value and 1 > 0) value = value.inv()

        value = value shr 1

        doubleArray.add(value / 100000.0)
    }

    val latlng = mutableListOf<LatLng>()
    var lat = 0.0
    var lng = 0.0

    // Values alternate between a latitude delta and a longitude delta, and each point is the
    // running sum of all deltas so far.
    for (k in doubleArray.indices step 2) {
        // A pair of zero deltas would repeat the previous point, so it is skipped rather than
        // added twice.
        if (doubleArray[k] != 0.0 || doubleArray[k + 1] != 0.0) {
            lng += doubleArray[k + 1]
            lat += doubleArray[k]
            // Rounding to 5 decimals removes the drift left by summing many 1e-5 steps in floating
            // point.
            latlng.add(MapsProxy.newLatLng(round(lat, 5), round(lng, 5)))
        }
    }
    return latlng
}

// Rounds the value to the nearest step at the given number of decimals.
private fun round(value: Double, precision: Int): Double {
    // For precision 5 the scale is 100000, which matches the decoder's step size.
    val scale = 10.0.pow(precision)
    // Math.round takes the nearest step: 45.123449999 becomes 45.12345 and -7.000019 becomes -7.00002.
    return Math.round(value * scale) / scale
}
