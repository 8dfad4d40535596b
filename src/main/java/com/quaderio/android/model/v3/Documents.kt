/*
 * Wraps a document list as one Serializable value.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class Documents(
    val documents: ArrayList<Document>
) : Serializable
