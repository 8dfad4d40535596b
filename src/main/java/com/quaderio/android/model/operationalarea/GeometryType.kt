/*
 * Lists the kinds Geometry.id reports; None marks an unrecognized geometry.
 */
package com.quaderio.android.model.operationalarea

enum class GeometryType(){
    Point,
    Polygon,
    MultiPolygon,
    None
}
