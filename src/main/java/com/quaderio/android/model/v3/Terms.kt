package com.quaderio.android.model.v3

import java.io.Serializable

/**
 * Serializable terms record; name, url and version are all required and non-null.
 */
data class Terms(
    val name: String, val url: String, val version: Int
) : Serializable
