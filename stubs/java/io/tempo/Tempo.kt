// Stand-in for the Tempo library (io.tempo, not served), which keeps a trusted time from time sources.
// Here the one source is the device clock, read at initialize and carried forward by the uptime clock.
package io.tempo

import android.app.Application
import io.tempo.internal.data.AndroidDeviceClocks
import io.tempo.internal.domain.DeviceClocks

object Tempo {
    private var clocks: DeviceClocks? = null
    private var cache: TimeSourceCache? = null

    @JvmStatic
    fun initialize(application: Application) {
        val c = AndroidDeviceClocks(application)
        clocks = c
        cache = TimeSourceCache("device", 0, c.estimatedBootTime(), c.uptime(), System.currentTimeMillis(), null)
    }

    @JvmStatic
    fun isInitialized(): Boolean = cache != null

    @JvmStatic
    fun nowOrNull(): Long? {
        val source = cache ?: return null
        return source.requestTime + (clocks!!.uptime() - source.requestDeviceUptime)
    }
}
