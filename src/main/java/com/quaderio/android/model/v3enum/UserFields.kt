/*
 * Names the user profile fields and offers a lookup from a string to the constant whose name
 * matches it exactly.
 */
package com.quaderio.android.model.v3enum

enum class UserFields {
    firstName,
    lastName,
    address,
    dateOfBirth,
    email,
    mobilenum,
    gender,
    fiscalCode,
    vatNumber,
    street,
    zipCode,
    businessName,
    city,
    province,
    pecOrDestinationCode,
    phone;

    companion object {

        /**
         * Linear scan over all constants: "email" returns email, while "Email" or an unknown name
         * returns null rather than throwing as valueOf would.
         */
        fun getUserFieldFromString(value: String) : UserFields? {
            for (userField in UserFields.values()) {
                if (userField.name == value) {
                    return userField
                }
            }
            return null
        }

    }

}
