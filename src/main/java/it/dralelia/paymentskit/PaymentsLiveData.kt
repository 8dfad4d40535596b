package it.dralelia.paymentskit

/**
 * Each request builds a fresh instance, so fields not set here reset to their defaults.
 */
data class PaymentsLiveData(

    /* Strong authentication request */
    var scaPayment: ScaPayment? = null,
    var scaCompletion: ((Result<Unit>) -> Unit)? = null,

    /* SDK dismiss request */
    var dismissPaymentView: Boolean? = false
)
