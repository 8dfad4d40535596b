package io.tempo

/**
 * Cache for a [TimeSource]'s last successful estimated time, together with the system uptime and
 * [bootCount] at the time that estimation occurred.
 */
data class TimeSourceCache(
    val timeSourceId: String,
    val timeSourcePriority: Int,
    val estimatedBootTime: Long,
    val requestDeviceUptime: Long,
    val requestTime: Long,
    val bootCount: Int?,
)
