package com.quaderio.android.model.v3

/**
 * Response of the nationalities query.
 *
 */
data class NationalitiesResponse(
        val nationalities: ArrayList<Nationality>,
        val agencyCode: String?,
        val agencyOperatorCode: String?,
        val errors: ArrayList<RequestError>?,
        val exception: String?,
        val language: String?,
        val responseTimeInMillis: Long?,
        val status: String?,
        val timestamp: String?
)
