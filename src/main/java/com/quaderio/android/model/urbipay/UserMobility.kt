/*
 * Holds a mutable user profile and merges personal details into it from registration and contact
 * records. The three registration merge methods follow different policies. One fills only blank
 * fields, one overwrites with any non-empty value, and one overwrites with any non-null value,
 * empty strings included. Birth date is a Long in which 0L means unset, and the two predicates and
 * deleteUserData rely on that. toRegistrationInfo maps the same fields plus username back out, and
 * clone builds a shallow copy through the constructor.
 */
package com.quaderio.android.model.urbipay

import com.quaderio.android.model.v3.Address
import com.quaderio.android.model.utility.java.common.ProfileInterface
import com.quaderio.android.model.utility.java.extensions.toTimeMillis
import com.quaderio.android.model.utility.java.model.data.PreferenceModel
import com.quaderio.android.model.v3.RegistrationInfo
import com.quaderio.android.model.v3.UserContactData
import java.io.Serializable

/**
 * Every property has a default, so an instance can be built empty and filled in later. userId
 * defaults to DEFAULT_USER_ID and contactUserId to 1.
 */
data class UserMobility (
    override var userId: String? = DEFAULT_USER_ID,
    override var contactUserId: Int? = 1,
    var address: Address? = null,
    override var username: String? = null,
    override var email: String? = null,
    override var surname: String? = null,
    override var name: String? = null,
    override var businessName: String? = null,
    override var mobileNum: String? = null,
    override var birthCity: String? = null,
    override var birthCountry: String? = null,
    override var birthDate: Long = 0L,
    override var gender: String? = null,
    override var authKey: String? = null,
    override var maskedCustomerCode: String? = null,
    override var fiscalCode: String? = null
) : PreferenceModel, ProfileInterface, Serializable, Cloneable {
        companion object {
            const val DEFAULT_USER_ID = "1"
        }
        /**
         * Sets email, name, surname and mobileNum only where the current value is null or empty
         * and the incoming value is not. birthDate is taken only while it is still 0L. For
         * example, a current email of "" and an incoming "a@b" gives "a@b", but an existing "x@y"
         * is kept.
         */
        fun copyFromRegistrationInfoIfNullOrEmpty(registrationInfo: RegistrationInfo) {
                val loggedUserEmail = registrationInfo.email
                if (this.email.isNullOrEmpty() && !loggedUserEmail.isNullOrEmpty()) {
                        this.email = loggedUserEmail
                }

                val loggedUserFirstName = registrationInfo.firstName
                if (this.name.isNullOrEmpty() && !loggedUserFirstName.isNullOrEmpty()) {
                        this.name = loggedUserFirstName
                }

                val loggedUserLastName = registrationInfo.lastName
                if (this.surname.isNullOrEmpty() && !loggedUserLastName.isNullOrEmpty()) {
                        this.surname = loggedUserLastName
                }

                val loggedUserPhone = registrationInfo.phone
                if (this.mobileNum.isNullOrEmpty() && !loggedUserPhone.isNullOrEmpty()) {
                        this.mobileNum = loggedUserPhone
                }

                val loggedUserBirthDate = registrationInfo.dateOfBirth
                if (this.birthDate == 0L && loggedUserBirthDate != null) {
                        this.birthDate = loggedUserBirthDate
                }
        }

        /**
         * Overwrites a field whenever the incoming value is non-empty. A null or "" in
         * registrationInfo leaves the current value untouched.
         */
        fun updateFromRegistrationInfo(registrationInfo: RegistrationInfo) {
                val loggedUserEmail = registrationInfo.email
                if (!loggedUserEmail.isNullOrEmpty()) {
                        this.email = loggedUserEmail
                }

                val loggedUserFirstName = registrationInfo.firstName
                if (!loggedUserFirstName.isNullOrEmpty()) {
                        this.name = loggedUserFirstName
                }

                val loggedUserLastName = registrationInfo.lastName
                if (!loggedUserLastName.isNullOrEmpty()) {
                        this.surname = loggedUserLastName
                }

                val loggedUserPhone = registrationInfo.phone
                if (!loggedUserPhone.isNullOrEmpty()) {
                        this.mobileNum = loggedUserPhone
                }

                val loggedUserBirthDate = registrationInfo.dateOfBirth
                if (loggedUserBirthDate != null) {
                        this.birthDate = loggedUserBirthDate
                }
        }

        /**
         * Unlike updateFromRegistrationInfo, this copies an empty string, so an incoming "" clears
         * the field. Only null skips a field.
         */
        fun updateFromRegistrationInfoWithEmpty(registrationInfo: RegistrationInfo) {
                registrationInfo.email?.let {
                        this.email = it
                }

                registrationInfo.firstName?.let {
                        this.name = it
                }

                registrationInfo.lastName?.let {
                        this.surname = it
                }

                registrationInfo.phone?.let {
                        this.mobileNum = it
                }

                registrationInfo.dateOfBirth?.let {
                        this.birthDate = it
                }
        }

        /**
         * Returns true only when email, name and surname are all blank and birthDate is set. For
         * example, all three null with birthDate 5000L gives true, while any non-empty name gives
         * false.
         */
        fun hasExtraData(): Boolean {
                return email.isNullOrEmpty()
                        && name.isNullOrEmpty()
                        && surname.isNullOrEmpty()
                        && birthDate != 0L
        }

        /**
         * Requires name, surname and a non-zero birthDate. Email and phone are not checked.
         */
        fun hasPersonalData(): Boolean {
                return !name.isNullOrEmpty()
                        && !surname.isNullOrEmpty()
                        && birthDate != 0L
        }
        /**
         * Clears exactly the fields that hasPersonalData and hasExtraData inspect. mobileNum, the
         * identifiers, address and fiscalCode are left as they are. Afterwards hasPersonalData
         * returns false.
         */
        fun deleteUserData() {
            email = null
            name = null
            surname = null
            birthDate = 0L
        }

        /**
         * contactUserId, authKey, maskedCustomerCode and fiscalCode are left out of the text.
         */
        override fun toString(): String {
                return "UserMobility(userId='$userId', username=${this.username}, email=${this.email}, surname=${this.surname}, name=${this.name}, businessName=${this.businessName}, mobileNum=${this.mobileNum}, birthCity=${this.birthCity}, birthCountry=${this.birthCountry}, birthDate=${this.birthDate}, gender=${this.gender}, address=${this.address})"
        }

        /**
         * Passes the fields positionally in constructor order, so reordering the constructor
         * parameters would silently swap values of the same type. address is the same object in
         * both instances, not a copy.
         */
        public override fun clone(): UserMobility {
                return UserMobility(userId, contactUserId, address, username, email, surname, name, businessName, mobileNum, birthCity, birthCountry, birthDate, gender, authKey, maskedCustomerCode, fiscalCode)
        }

        /**
         * Overwrites with non-empty values like updateFromRegistrationInfo, and also covers
         * fiscalCode. It converts the string birthDate through toTimeMillis. Returns this so that
         * calls can be chained.
         */
        fun copyFromUserContactData(userContactData: UserContactData): UserMobility {
                if (!userContactData.email.isNullOrEmpty()) {
                        this.email = userContactData.email
                }
                if (!userContactData.firstName.isNullOrEmpty()) {
                        this.name = userContactData.firstName
                }
                if (!userContactData.lastName.isNullOrEmpty()) {
                        this.surname = userContactData.lastName
                }
                userContactData.birthDate?.let {
                        if (it.isNotEmpty())
                                this.birthDate = it.toTimeMillis()
                }
                userContactData.fiscalCode?.let {
                        if (it.isNotEmpty())
                                this.fiscalCode = userContactData.fiscalCode
                }
                if (!userContactData.phone.isNullOrEmpty()) {
                        this.mobileNum = userContactData.phone
                }
                return this
        }

        /**
         * birthDate is passed unchanged, so a profile with no birth date sends 0L rather than
         * null.
         */
        fun toRegistrationInfo(): RegistrationInfo {
                return RegistrationInfo(
                    dateOfBirth = birthDate,
                    email = email,
                    firstName = name,
                    lastName = surname,
                    phone = mobileNum,
                    username = username
                )
        }
}
