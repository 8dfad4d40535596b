/*
 * Holds a user's registration data as a mutable, serializable record, and moves values into it
 * from a ProfileInterface or from form input keyed by field name. copyPropsFromProfileInterface
 * and setDefaultProperty fill the fields. validKeyUserForm checks a form value against the same
 * string keys. getFirstNameOrEmail builds a display label from the stored name or email. Both fill
 * paths turn gender strings into the nested enum through getGenderByName.
 */
package com.quaderio.android.model.v3

import androidx.core.util.PatternsCompat
import com.quaderio.android.model.utility.java.common.ProfileInterface
import com.quaderio.android.model.utility.java.extensions.dateToTimeMillis
import com.quaderio.android.model.utility.java.extensions.dateToTimeMillisByFormat
import com.quaderio.android.model.utility.java.extensions.getExhaustive
import com.quaderio.android.model.utility.java.extensions.timeMillisToArrayInt
import com.quaderio.android.model.v3enum.Provider
import java.io.Serializable
import java.util.Locale

/**
 * A birth date can be stored in two forms. dateOfBirth holds epoch milliseconds, and birthDate
 * holds the array form made by timeMillisToArrayInt.
 */
data class RegistrationInfo (
    var address: Address? = null, // User address
    var birthCity: String? = null, // Birth city
    var birthCountry: String? = null, // Birth country
    var birthDate: ArrayList<Int>? = null,
    var dateOfBirth: Long? = null,
    var birthProvince: String? = null, // Birth province
    var bonusMinutes: Int? = null,
    var deviceId: String? = null,
    var discountPercentage: Int? = null, // discount percentage
    var drivingLicense: DrivingLicense? = null,
    var email: String? = null,
    var firstName: String? = null,
    var fiscalCode: String? = null,
    var gender: Gender? = null, // M, F, male, female, non_binary
    var id: Int? = null,
    var identification: Identification? = null,
    var lastName: String? = null,
    var password: String? = null,
    var paymentMode: PaymentMode? = null,
    var phone: String? = null,
    var pin: String? = null,
    var provider: Provider? = null,
    var referralCode: String? = null, // referral code
    var title: String? = null,
    var userId: Long? = null,
    var username: String? = null

): Serializable {


   /**
    * Only non-empty source values are copied, so an empty or null source field leaves the current
    * value unchanged. A birthDate of 0 counts as unset, and isForBE chooses which of the two birth
    * date fields receives it.
    */
   fun copyPropsFromProfileInterface(profileInterface: ProfileInterface, isForBE: Boolean = false) {

       if(profileInterface.email.isNullOrEmpty().not()){
            this.email = profileInterface.email
        }

        // When name is empty, a non-empty username is used as the first name instead.
        if (profileInterface.name.isNullOrEmpty()) {
            if (profileInterface.username.isNullOrEmpty().not()){
                this.firstName = profileInterface.username
            }

        } else {
            this.firstName = profileInterface.name ?: profileInterface.username
        }

        if(profileInterface.surname.isNullOrEmpty().not()){
            this.lastName = profileInterface.surname
        }

        if(profileInterface.mobileNum.isNullOrEmpty().not()){
            this.phone = profileInterface.mobileNum
        }

        if(profileInterface.gender.isNullOrEmpty().not()){
            this.gender = Gender.getGenderByName(profileInterface.gender!!)
        }

        if(profileInterface.birthDate != 0L){
            if(isForBE){
                this.birthDate = profileInterface.birthDate.timeMillisToArrayInt()
            } else{
                this.dateOfBirth = profileInterface.birthDate
            }

        }

    }
    /**
     * Unknown keys are ignored. Both "phone" and "mobilenum" write to phone.
     */
    fun setDefaultProperty(nameProps: String, value: String? = "") {
        when (nameProps) {
            "lastName" -> {
                lastName = value
            }
            "gender" -> {
                // For this key the value must be non-null, because the !! throws on null. An
                // unmatched string gives M.
                gender = Gender.getGenderByName(value!!)
            }
            "dateOfBirth" -> {
                // A null or empty value stores 0, which copyPropsFromProfileInterface also treats
                // as no date.
                dateOfBirth = if(value.isNullOrEmpty()){
                    0
                } else{
                    value.dateToTimeMillis()
                }

            }
            "email" -> {
                email = value
            }
            "phone" -> {
                phone = value
            }
            "firstName" -> {
                firstName = value
            }
            "mobilenum" -> {
                phone = value
            }
        }
    }

    //returns the full name, or the email when no name is set
    fun getFirstNameOrEmail(): String? {
        // Returns null only when both names and the email are null or empty.
        return if(firstName.isNullOrEmpty() && lastName.isNullOrEmpty()){
            if(email.isNullOrEmpty()) {
                null
            } else {
                email
            }
        } else {
            "$firstName $lastName".replace("null", "").trim()
        }
    }

    companion object {
        /**
         * With matches(), the whole string must fit. Any prefix is allowed, but the last character
         * must be a Latin letter, space, apostrophe, one of the listed accented letters,
         * underscore or hyphen. For example, "Rossi" passes because it ends in 'i'.
         */
        const val NAME_SURNAME_REGEX = "^.*[a-zA-Z '"+"""àéèìíòùäëïöüçÀÄÈËÌÏÒÖÙÜ_-]"""
        /**
         * The pattern is an optional "+digits" prefix, then an optional "(digits)" group, then a
         * number that starts and ends with a digit. For example, "+39 333-1234567" matches.
         */
        const val PHONE = "(\\+[0-9]+[\\- \\.]*)?(\\([0-9]+\\)[\\- \\.]*)?([0-9][0-9\\- \\.]+[0-9])"


        /**
         * Keys without a rule always pass.
         */
        fun validKeyUserForm(key: String, value: String): Boolean {
            return when (key) {
                "lastName" -> {
                    Regex(NAME_SURNAME_REGEX).matches(value)
                }
                "dateOfBirth" -> {
                    //if it's not a date return false
                    //if there is a error return false
                    value.toLongOrNull()?.let {
                        // A numeric string is read as milliseconds and is valid unless it is 0.
                        // Otherwise the value is parsed as a formatted date, and a result of 0
                        // means it is invalid.
                        it != 0L
                    } ?: (value.dateToTimeMillisByFormat() != 0L)
                }
                "email" -> {
                    // The platform email pattern is compiled into a Kotlin Regex, so the whole
                    // value must match.
                    Regex(PatternsCompat.EMAIL_ADDRESS.toString()).matches(value)
                }
                "phone" -> {
                    Regex(PHONE).matches(value)
                }
                "firstName" -> {
                    Regex(NAME_SURNAME_REGEX).matches(value)
                }
                "mobilenum" -> {
                    Regex(PHONE).matches(value)
                }
                else -> {
                    true
                }
            }
        }
    }

    enum class Gender {
        M, F, male, female, non_binary;

        companion object {
             /**
              * The value is compared with each constant's lowercase name, so "f" gives F and
              * "non_binary" gives non_binary. Any other string gives M.
              */
             fun getGenderByName(value: String): Gender {
                return when (value) {
                    M.name.lowercase(Locale.ROOT) -> {
                        M
                    }
                    F.name.lowercase(Locale.ROOT) -> {
                        F
                    }
                    male.name.lowercase(Locale.ROOT) -> {
                        male
                    }
                    female.name.lowercase(Locale.ROOT) -> {
                        female
                    }
                    non_binary.name.lowercase(Locale.ROOT) -> {
                        non_binary
                    }
                    else -> {
                        M // unknown values fall back to M
                    }
                }.getExhaustive()
            }
        }
    }



}
