// Stand-in for the Tempo library's (io.tempo, not served) device-clock interface.
package io.tempo.internal.domain

interface DeviceClocks {
    fun bootCount(): Int?
    fun uptime(): Long
    fun estimatedBootTime(): Long
}
