/*
 * Wraps a list of ConfPoi entries under the property name cities.
 */
package com.quaderio.android.model.config

data class ConfPoiResponse(
    val cities: List<ConfPoi>

)
