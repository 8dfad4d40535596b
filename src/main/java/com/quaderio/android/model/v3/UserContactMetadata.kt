/*
 * Bundles one required UserContactFieldMetadata for each of six contact fields; none of the six
 * may be null.
 */
package com.quaderio.android.model.v3

data class UserContactMetadata(
    val birthDate: UserContactFieldMetadata,
    val email: UserContactFieldMetadata,
    val firstName: UserContactFieldMetadata,
    val fiscalCode: UserContactFieldMetadata,
    val lastName: UserContactFieldMetadata,
    val phone: UserContactFieldMetadata
)
