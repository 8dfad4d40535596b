/*
 * Java-serializable identity document record; all fields are nullable, and the two dates are kept
 * as lists of integers.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class Identification(
    val country: String?,
    val expirationDate: ArrayList<Int>?,
    val issueDate: ArrayList<Int>?,
    val issuedBy: String?,
    val number: String?,
    val type: Type?
): Serializable {
    // allowedValues=personal, passport
    enum class Type {
        personal,
        passport
    }
}
