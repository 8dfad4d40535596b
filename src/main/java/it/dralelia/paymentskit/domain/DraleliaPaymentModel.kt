/*
 * Formats an error as code and message; code 0 with a null message gives "0 - null".
 */
package it.dralelia.paymentskit.domain

fun DraleliaPaymentError.toErrorString(): String {
    return "$errorCode - $errorMessage"
}
