package it.dralelia.paymentskit.domain

/**
 * Error object with basic information
 * @param errorCode Integer representing the error, constants defined in the companion object
 * @param errorMessage Long message
 */
data class DraleliaPaymentError(val errorCode: Int, val errorMessage: String?) {
    /**
     * Codes used by errorCode; toDraleliaPaymentError always produces ERROR_CODE_INTERNAL.
     */
    companion object {
        const val ERROR_CODE_NETWORK_EXCEPTION = -1
        const val ERROR_CODE_INTERNAL = 0
    }
}
