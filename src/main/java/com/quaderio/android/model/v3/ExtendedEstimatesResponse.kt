package com.quaderio.android.model.v3

import java.util.ArrayList

/**
 * Only estimates is non-null; a refused or filtered request may still return an empty list, with
 * errors or estimatesMessage explaining why.
 */
data class ExtendedEstimatesResponse (
        val estimates: ArrayList<Estimate>,
        val errors: ArrayList<RequestError>?,
        val estimatesMessage: String?, // While in general when a request is refused we are giving a list of errors, it's possible to have 0 errors but the request not be fully satisfied if a filter was applied.  If this is the case, this string will explain more about the trips to expect on the results panel. —
        val exception: String?, // Error message. —
        val language: String?, // Response message language. —
        val messages: ArrayList<String>?,
        val responseTimeInMillis: Long?, // Response time in milliseconds. —
        val status: String?, // Response status. —
        val timestamp: String? // Date/Time of the response. —
)
