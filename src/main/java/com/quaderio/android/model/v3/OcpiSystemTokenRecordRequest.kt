/*
 * Describes a user profile's token with an expiry, a type and an optional visual number.
 */
package com.quaderio.android.model.v3

data class OcpiSystemTokenRecordRequest(
    val expiration: Long,
    val tokenType: TokenType,
    val uid: String,
    val userProfileId: String,
    val visualNumber: String?
){
    enum class TokenType{
        RFID , OTHER
    }
}
