/*
 * Pairs an order with its allowed post-sale operations; only the return-operations list may be
 * null.
 */
package com.quaderio.android.model.v3

data class CreateBookingPostSaleOrderResponse(val allowedPostSaleOperations: ArrayList<PostSaleOperation>,
                                              val order: ShopOrder,
                                              val allowedReturnPostSaleOperations: ArrayList<PostSaleOperation>?)
