/*
 * Keeps a stored access counter that stays within 0 to 3 while only these helpers write it; a
 * missing key reads as 0.
 */
package co.fendetor.common_state.ext

import android.content.SharedPreferences
import com.quaderio.android.model.utility.java.extensions.saveInt

internal const val URBI_APP_ACCESS_NUMBER_KEY = "Urbi_Access_Number"

internal fun SharedPreferences.incrementAccessNumber() {
    val actual = getInt(URBI_APP_ACCESS_NUMBER_KEY, 0)
    // At 3 the call does nothing, so repeated increments stay capped: 2 becomes 3, then 3 stays 3.
    if (actual < 3) {
        saveInt(URBI_APP_ACCESS_NUMBER_KEY, actual + 1)
    }
}

internal fun SharedPreferences.decrementAccessNumber() {
    val actual = getInt(URBI_APP_ACCESS_NUMBER_KEY, 0)
     if (actual > 0) {
        saveInt(URBI_APP_ACCESS_NUMBER_KEY, actual - 1)
    }
}

fun SharedPreferences.getAccessNumber() = getInt(URBI_APP_ACCESS_NUMBER_KEY, 0)
