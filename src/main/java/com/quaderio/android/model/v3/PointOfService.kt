/*
 * Holds one point of service as an immutable data class. Every field is nullable, so callers must
 * handle any of them being absent.
 */
package com.quaderio.android.model.v3

data class PointOfService(
    val address: String?,
    val agreementCode: Int?,
    val agreementName: String?,
    val code: Int?,
    val description: String?,
    val externalPointOfService: String?,
    val serviceCode: String?,
    val serviceCounterpartCode: String?,
    val upperAgreementCode: String?,
    val upperAgreementName: String?,
    val upperServiceCounterpartCode: String?
)
