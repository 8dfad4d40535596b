/*
 * Pairs a nullable identifier with a nullable endpoint URL.
 */
package com.quaderio.android.model.v3

data class OcpiEndpoint (

        val identifier: Identifier?,

        val url: String? // URL to the endpoint.
) {

        /**
         * Values: cdrs,commands,credentials,locations,sessions,tariffs,tokens
         */
       enum class Identifier {
        /**
         * Constant names are lowercase, so name() and valueOf() use those exact strings.
         */
        cdrs,commands,credentials,locations,sessions,tariffs,tokens
    }
}
