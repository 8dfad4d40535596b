package com.quaderio.android.model.v3

import com.quaderio.android.model.urbipay.UserMobility
import com.quaderio.android.model.utility.java.extensions.timeMillisToArrayInt

/**
 * Represents the user's data
 *
 * @property loyaltyCards User loyaltyCards
 * @property birthDate Birthdate
 * @property email User email
 * @property firstName User first name
 * @property fiscalCode User fiscal code
 * @property lastName User last name
 * @property phone User phone
 */
data class UserContactData(
    val loyaltyCards: ArrayList<LoyaltyCard> = arrayListOf(),
    val birthDate: ArrayList<Int>? = null,
    val email: String? = null,
    val firstName: String? = null,
    val fiscalCode: String? = null,
    val lastName: String? = null,
    val phone: String? = null
) {
    /**
     * Factory for building contact data from other user models.
     */
    companion object {
        /**
         * Maps a UserMobility into contact data: surname becomes lastName, name becomes firstName,
         * mobileNum becomes phone. birthDate is converted from milliseconds into a list of ints by
         * timeMillisToArrayInt. loyaltyCards always starts empty, since UserMobility supplies none
         * here.
         */
        fun fromUserMobility(userMobility: UserMobility) = UserContactData(
            email = userMobility.email,
            fiscalCode = userMobility.fiscalCode,
            lastName = userMobility.surname,
            firstName = userMobility.name,
            phone = userMobility.mobileNum,
            birthDate = userMobility.birthDate.timeMillisToArrayInt(),
            loyaltyCards = arrayListOf()
       )
    }
}
