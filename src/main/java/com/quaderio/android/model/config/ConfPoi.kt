/*
 * Pairs an id with its list of Location points and has no behavior.
 */
package com.quaderio.android.model.config

import com.quaderio.android.model.entity.Location

data class ConfPoi(
    val id: String,
    val poi: List<Location>

)
