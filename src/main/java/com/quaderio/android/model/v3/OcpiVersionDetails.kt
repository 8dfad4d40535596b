/*
 * Version details whose endpoint list and version string are both nullable, so either may be
 * missing.
 */
package com.quaderio.android.model.v3

import java.util.ArrayList

data class OcpiVersionDetails(
        val endpoints: ArrayList<OcpiEndpoint>?,
        val version: String?
)
