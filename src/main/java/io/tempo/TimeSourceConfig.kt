package io.tempo

/**
 * Configures the [id] and [priority] of a [TimeSource].
 */
data class TimeSourceConfig(val id: String, val priority: Int)
