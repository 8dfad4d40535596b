/*
 * Holds one operational area's city, provider, name, type and its fill and stroke colour, opacity
 * and width values.
 */
package com.quaderio.android.model.operationalarea

data class Properties(val city: String,
                      val fill: String?,
                      val fillOpacity: Double?,
                      val name: String?,
                      val provider: String,
                      val stroke: String?,
                      val strokeOpacity: Int?,
                      val strokeWidth: Int?,
                      val type: AreaType?)
