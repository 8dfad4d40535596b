/*
 * Wraps a single Info value, which may be null.
 */
package com.quaderio.android.model.info

data class InfoRequest(
    val info: Info?
)
