/*
 * Formats an error as "code - message"; a null message prints "null".
 */
package it.talvelix.feature.payments.domain

fun DraleliaPaymentError.toErrorString(): String = "$errorCode - $errorMessage"
