/*
 * Holds an optional price and minute count, both mutable and defaulting to null.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class CustomUnit(
    var after: Price? = null,
    var minutes: Int? = null
) : Serializable
