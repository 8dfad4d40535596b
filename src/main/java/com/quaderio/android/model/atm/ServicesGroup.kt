/*
 * Serializable pairing of a group code with an optional list of service strings.
 */
package com.quaderio.android.model.atm

import java.io.Serializable

data class ServicesGroup constructor(
        val groupCode: String?,
        val servicesList: List<String>?
) : Serializable
