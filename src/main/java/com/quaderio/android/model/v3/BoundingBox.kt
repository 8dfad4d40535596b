/*
 * Holds two optional corner coordinates, either of which may be null.
 */
package com.quaderio.android.model.v3

data class BoundingBox(
    val topLeft: Coordinates?,
    val bottomRight: Coordinates?
)
