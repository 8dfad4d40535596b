/*
 * Pairs one geometry with its properties and a type string.
 */
package com.quaderio.android.model.operationalarea

data class Feature(
    val geometry: Geometry,
    val properties: Properties,
    val type: String
)
