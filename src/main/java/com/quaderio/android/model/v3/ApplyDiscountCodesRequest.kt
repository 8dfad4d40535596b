/*
 * Request body holding a non-null, mutable ArrayList of DiscountCodeApplication entries.
 */
package com.quaderio.android.model.v3

import java.util.ArrayList

data class ApplyDiscountCodesRequest(
    val discountCodeApplications: ArrayList<DiscountCodeApplication>
)
