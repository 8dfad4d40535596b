/*
 * Wraps a non-null, possibly empty list of AtmMilanoPaymentPlan values.
 */
package com.quaderio.android.model.v3

data class AtmMilanoPaymentPlansResponse(
        val paymentPlans: ArrayList<AtmMilanoPaymentPlan>
)
