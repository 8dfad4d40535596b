package it.talvelix.data.model

/**
 * Body of the business code redeem call: the enrollment code the user typed.
 */
data class BizRedeemCodeRequest(
    val code: String
)
