/*
 * Pairs an id with an untyped key/value map, so callers must cast its entries.
 */
package com.quaderio.android.model.config

data class ConfTaxi(
        val id: String,
        val config: Map<Any, Any>

)
