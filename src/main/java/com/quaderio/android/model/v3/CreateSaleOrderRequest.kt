package com.quaderio.android.model.v3

import com.quaderio.android.model.v3enum.City

/**
 * Request to create sale orders
 */
data class CreateSaleOrderRequest(val city: City?)
