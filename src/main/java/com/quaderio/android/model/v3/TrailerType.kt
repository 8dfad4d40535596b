/*
 * Non-null code and company with an optional label; not Serializable, unlike the other models.
 */
package com.quaderio.android.model.v3

data class TrailerType (
    val code: String,
    val company: String,
    val label: String?
)
