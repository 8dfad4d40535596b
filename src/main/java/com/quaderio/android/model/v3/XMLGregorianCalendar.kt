/*
 * Holds a date and time as separate nullable parts plus a QName type, doing no validation or
 * conversion between them.
 */
package com.quaderio.android.model.v3

import java.math.BigDecimal

/**
 * As a data class, equals and hashCode compare all thirteen fields, nulls included.
 */
data class XMLGregorianCalendar(
    val day: Int?,
    val eon: Int?,
    val eonAndYear: Int?,
    val fractionalSecond: BigDecimal?,
    val hour: Int?,
    val millisecond: Int?,
    val minute: Int?,
    val month: Int?,
    val second: Int?,
    val timezone: Int?,
    val valid: Boolean?,
    val xmlschemaType: QName?,
    val year: Int?
)
