/*
 * Mutable, Serializable licence record in which every field is nullable and both dates are stored
 * as lists of integers.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class DrivingLicense(
        var category: String?,
        var city: String?,
        var country: String?,
        var expirationDate: ArrayList<Int>?,
        var issueDate: ArrayList<Int>?,
        var issuedBy: String?,
        var number: String?
) : Serializable
