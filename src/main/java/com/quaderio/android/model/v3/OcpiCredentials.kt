/*
 * Holds business details, country code, party ID, credentials token and URL; every field may be
 * null.
 */
package com.quaderio.android.model.v3

data class OcpiCredentials (

        val business_details: OcpiBusinessDetails?,

        val country_code: String?,

        val party_id: String?,

        /**
         * Credentials token
         */
        val token: String?,

        val url: String?
) {

}
