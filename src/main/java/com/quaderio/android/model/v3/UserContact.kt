package com.quaderio.android.model.v3

import com.quaderio.android.model.urbipay.UserMobility
import com.quaderio.android.model.utility.java.extensions.toTimeMillis

/**
 * A user contact record; main marks the primary contact among several.
 */
data class UserContact(
	val data: UserContactData,
	val id: Int,
	val main: Boolean,
	val metadata: UserContactMetadata
)

/**
 * True when there is no contact or any of first name, last name, birth date or email is null or
 * empty; phone and fiscal code are not checked.
 */
fun UserContact?.shouldCheckForUserExtras(): Boolean = if (this == null ||
    data.firstName.isNullOrEmpty() ||
    data.lastName.isNullOrEmpty() ||
    data.birthDate.isNullOrEmpty() ||
    data.email.isNullOrEmpty())
    true
else false

// Contact data wins; missing fields fall back to the given UserMobility
fun UserContact.toUserMobility(userMobility: UserMobility?): UserMobility {
    // userId always comes from the given UserMobility and contactUserId from this contact's id.
    return UserMobility(
        userId = userMobility?.userId,
        contactUserId = id,
        email = data.email ?: userMobility?.email,
        surname = data.lastName ?: userMobility?.surname,
        name = data.firstName ?: userMobility?.name,
        mobileNum = data.phone ?: userMobility?.mobileNum,
        birthDate = data.birthDate.toTimeMillis().takeIf {
            // A zero result counts as no birth date, so the given UserMobility's value is used, or
            // 0 if that is missing too.
            it != 0L
        } ?: (userMobility?.birthDate ?: 0L),
        fiscalCode = data.fiscalCode ?: userMobility?.fiscalCode
    )
}
