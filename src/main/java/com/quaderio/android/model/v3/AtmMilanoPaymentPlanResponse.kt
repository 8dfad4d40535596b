/*
 * Wraps exactly one AtmMilanoPaymentPlan in a non-null paymentPlan property.
 */
package com.quaderio.android.model.v3

data class AtmMilanoPaymentPlanResponse(
        val paymentPlan: AtmMilanoPaymentPlan
)
