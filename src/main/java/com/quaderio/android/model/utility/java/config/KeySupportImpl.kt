/*
 * A single static entry point, reachable from Java through @JvmStatic, that hands callers a
 * SharedPreferences for a given name; callers read and write it through the ordinary
 * SharedPreferences interface whichever kind it turns out to be.
 */
package com.quaderio.android.model.utility.java.config

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.IOException
import java.security.GeneralSecurityException

object KeySupportImpl {

    /**
     * Preferences encrypted with the app's master key in the Android keystore; where the device has
     * no keystore, the plain preferences of that name.
     */
    @JvmStatic
    fun createEncryptedSharedPref(context: Context, name: String): SharedPreferences =
        try {
            // The master key is AES-256 in GCM mode; building it creates it in the keystore on
            // first use and reuses it afterwards, and this step can throw the exceptions caught
            // below.
            val masterKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
            // Key names are encrypted deterministically with AES-256-SIV so the same key can be
            // looked up again, and values with AES-256-GCM.
            EncryptedSharedPreferences.create(
                context,
                name,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: GeneralSecurityException) {
            // Both failure kinds end in the same plain MODE_PRIVATE store, so callers cannot tell
            // from the return value which kind they received.
            context.getSharedPreferences(name, Context.MODE_PRIVATE)
        } catch (e: IOException) {
            context.getSharedPreferences(name, Context.MODE_PRIVATE)
        }
}
