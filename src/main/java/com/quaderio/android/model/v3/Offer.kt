/*
 * Offer with a required id and name and a description that may be null.
 */
package com.quaderio.android.model.v3

data class Offer(
        val id: String,
        val name: String,
        val description: String?
)
