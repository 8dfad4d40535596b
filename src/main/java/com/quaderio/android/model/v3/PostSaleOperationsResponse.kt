/*
 * Has the request's two operation lists but no city; only the return list may be null.
 */
package com.quaderio.android.model.v3

import java.util.ArrayList

data class PostSaleOperationsResponse(
        val postSaleOperations: ArrayList<PostSaleOperation>,
        val returnPostSaleOperations: ArrayList<PostSaleOperation>?
)
