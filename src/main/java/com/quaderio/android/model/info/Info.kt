/*
 * Describes the running app and device; push token, location and user id default to null, and only
 * userId can change after construction.
 */
package com.quaderio.android.model.info

import com.quaderio.android.model.v3.Location

data class Info(
    val apiVersion: Int,
    val app: String,
    val build: Int,
    val id: String,
    val instanceId: String,
    val locale: String,
    val model: Model,
    val platform: String,
    val pushToken: String? = null,
    val location: Location? = null,
    var userId: String? = null
)
