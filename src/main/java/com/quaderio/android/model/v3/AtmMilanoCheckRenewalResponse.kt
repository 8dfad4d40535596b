/*
 * Pairs a required AtmMilanoPaymentPlan with a nullable renewal flag, so null stays distinct from
 * false.
 */
package com.quaderio.android.model.v3

data class AtmMilanoCheckRenewalResponse(
    val paymentPlan: AtmMilanoPaymentPlan,
    val renewal: Boolean?
)
