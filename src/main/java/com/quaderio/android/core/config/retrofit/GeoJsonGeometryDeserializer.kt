/*
 * Gson deserializer turning a GeoJSON object into a Geometry, swapping each [longitude, latitude]
 * position into a LatLng(latitude, longitude).
 */
package com.quaderio.android.core.config.retrofit

import com.quaderio.android.model.operationalarea.Geometry
import com.quaderio.android.model.operationalarea.GeometryType
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class GeoJsonGeometryDeserializer : JsonDeserializer<Geometry> {
    override fun deserialize(
        json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
    ): Geometry {
        // Throws if "type" or "coordinates" is absent or of the wrong JSON kind.
        val geoType = json.asJsonObject["type"].asString
        val coords = json.asJsonObject["coordinates"].asJsonArray
        // Any type other than Polygon or Point, such as LineString, yields NotARecognizedGeometry
        // instead of throwing.
        return if (geoType == GeometryType.Polygon.name) {
            // All rings are flattened into one list, so holes merge with the outer ring; e.g.
            // [[[12.4,41.9],[12.5,41.9]]] gives LatLng(41.9,12.4), LatLng(41.9,12.5).
            val list = coords.map {
                it.asJsonArray.map { position ->
                    LatLng(
                        position.asJsonArray.last().asDouble,
                        position.asJsonArray.first().asDouble
                    )
                }
            }.flatten()
            Geometry.Polygon(list)
        } else if (geoType == GeometryType.Point.name) {
            // GeoJSON points are [longitude, latitude]
            val latlng = LatLng(
                coords.last().asDouble,
                coords.first().asDouble
            )
            Geometry.Point(latlng)
        } else
            Geometry.NotARecognizedGeometry
    }
}
