/*
 * Carries a location search query: a required bounding box, optional filter flags and optional
 * providers.
 */
package com.quaderio.android.model.v3

/**
 * Each filter and the provider list is nullable, so any of them may be left unset.
 */
data class OcpiSearchLocationsRequest(
    val boundingBox: BoundingBox,
    val hasAvailableEvse: Boolean?,
    val hasCcs2Connector: Boolean?,
    val hasChademoConnector: Boolean?,
    val hasFastCharger: Boolean?,
    val hasFastPowerConnector: Boolean?,
    val hasH24Available: Boolean?,
    val hasNormalPowerConnector: Boolean?,
    val hasSuperFastPowerConnector: Boolean?,
    val hasType2Connector: Boolean?,
    val hasType3Connector: Boolean?,
    val providers: List<String>?
)
