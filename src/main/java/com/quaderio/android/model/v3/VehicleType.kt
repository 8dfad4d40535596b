/*
 * Code and company are required, while the label and every height and length limit are nullable
 * strings, so callers must check for null and parse them.
 */
package com.quaderio.android.model.v3

data class VehicleType(
    val code: String,
    val company: String,
    val label: String?,
    val mandatoryHeight: String?,
    val mandatoryLength: String?,
    val maxHeight: String?,
    val maxLength: String?,
    val minHeight: String?,
    val minLength: String?
)
