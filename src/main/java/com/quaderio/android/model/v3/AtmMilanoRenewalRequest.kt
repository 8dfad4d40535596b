/*
 * Wraps one optional shop item type id for a renewal request; null is permitted.
 */
package com.quaderio.android.model.v3

data class AtmMilanoRenewalRequest(
    val shopItemTypeId: Int?
)
