/*
 * Data class pairing a numeric error code with an optional message.
 */
package it.talvelix.feature.payments.domain

data class DraleliaPaymentError(
    val errorCode: Int,
    val errorMessage: String?,
) {
    companion object {
        const val ERROR_CODE_INTERNAL = 0
        const val ERROR_CODE_NETWORK_EXCEPTION = -1
    }
}
