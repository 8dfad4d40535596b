/*
 * Collects features under a type string and is Java Serializable.
 */
package com.quaderio.android.model.operationalarea

import java.io.Serializable

data class GeoJsonOperationArea(
    val features: List<Feature>,
    val type: String
) : Serializable
