/*
 * Models a geometry as a closed set of shapes, each reporting its kind through id; the single
 * NotARecognizedGeometry object reports None.
 */
package com.quaderio.android.model.operationalarea

import com.google.android.gms.maps.model.LatLng

sealed class Geometry {

    abstract val id:GeometryType

    data class Point(val coordinates: LatLng) : Geometry() {
        override val id: GeometryType
            get() = GeometryType.Point
    }

    data class Polygon(val coordinates: List<LatLng>) : Geometry() {
        override val id: GeometryType
            get() = GeometryType.Polygon
    }

    /**
     * Keeps one flat point list, like Polygon, so separate polygons are not kept apart.
     */
    data class MultiPolygon(val coordinates: List<LatLng>): Geometry(){
        override val id: GeometryType
            get() = GeometryType.MultiPolygon
    }

    object NotARecognizedGeometry: Geometry(){
        override val id: GeometryType
            get() = GeometryType.None
    }
}
