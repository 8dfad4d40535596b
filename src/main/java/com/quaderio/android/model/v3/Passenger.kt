/*
 * Groups ten nullable passenger values, each a required constructor argument.
 */
package com.quaderio.android.model.v3

/**
 * birthDate is a mutable list, so changing it after construction changes the results of equals and
 * hashCode.
 */
data class Passenger(
    val assistance: Boolean?,
    val birthDate: ArrayList<Int>?,
    val birthPlace: String?,
    val documentNumber: String?,
    val documentType: String?,
    val gender: String?,
    val name: String?,
    val nationalityCode: String?,
    val surname: String?,
    val type: String?
)
