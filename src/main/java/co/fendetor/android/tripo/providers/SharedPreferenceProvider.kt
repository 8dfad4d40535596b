/*
 * Injects two optional SharedPreferences instances, plain and encrypted, and exposes them as
 * public properties.
 */
package co.fendetor.android.tripo.providers

import android.content.SharedPreferences
import javax.inject.Inject

class SharedPreferenceProvider @Inject constructor(
        val sharedPref: SharedPreferences?,
        val encryptedSharedPref: SharedPreferences?
)
