/*
 * Holds device details: API level, model, name and OS version.
 */
package com.quaderio.android.model.info

data class Model(
    val apiLevel: Int,
    val model: String,
    val name: String,
    val osVersion:String
)
