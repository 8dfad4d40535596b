/*
 * Holds text together with its language; neither field may be null.
 */
package com.quaderio.android.model.v3

data class OcpiDisplayText (

        val language: String,

        val text: String
) {

}
