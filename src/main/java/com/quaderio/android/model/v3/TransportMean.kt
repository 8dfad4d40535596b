/*
 * Describes a means of transport by a required name plus optional classification and operator
 * details.
 */
package com.quaderio.android.model.v3

data class TransportMean(
    val name: String,
    val classificationName: String?,
    val operatorId: String?,
    val operatorName: String?
)
