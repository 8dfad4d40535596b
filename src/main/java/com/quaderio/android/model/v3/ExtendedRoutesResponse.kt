package com.quaderio.android.model.v3

import java.util.ArrayList

/**
 * Response object with a list of extended routes.
 */
data class ExtendedRoutesResponse(
        val routes: ArrayList<ExtendedRoute>
)
