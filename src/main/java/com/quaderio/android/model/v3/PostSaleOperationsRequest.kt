/*
 * Bundles a required operations list, an optional city and an optional return operations list.
 */
package com.quaderio.android.model.v3

import java.util.ArrayList

data class PostSaleOperationsRequest(
        val postSaleOperations: ArrayList<PostSaleOperation>,
        val city: String?,
        val returnPostSaleOperations: ArrayList<PostSaleOperation>?
)
