/*
 * Supplies DeviceClocks from Android: the global boot counter (null before API level N or when
 * unset), elapsed milliseconds since boot, and the boot instant derived from both.
 */
package io.tempo.internal.data

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import io.tempo.internal.domain.DeviceClocks

class AndroidDeviceClocks(private val context: Context) : DeviceClocks {

    override fun bootCount(): Int? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return null
        return try {
            Settings.Global.getInt(context.contentResolver, Settings.Global.BOOT_COUNT)
        } catch (e: Settings.SettingNotFoundException) {
            null
        }
    }

    override fun uptime(): Long =
        SystemClock.elapsedRealtime()

    /**
     * Subtracting uptime from the wall clock gives the boot instant: for example, 1,000,000 ms now
     * with 40,000 ms uptime gives 960,000 ms.
     */
    override fun estimatedBootTime(): Long =
        System.currentTimeMillis() - uptime()

}
