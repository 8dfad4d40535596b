/*
 * Serializable trailer record whose code, dimensions and resident flag may each be null.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class Trailer (
    val code: String?,
    val height: Int?,
    val length: Int?,
    val resident: Boolean?
): Serializable
