/*
 * Saves and reads one string per Key as a private app file named after the key, using the object
 * returned by DraleLia.getInstance() to open the files.
 */
package it.talvelix.utility.utility_files

import android.content.Context
import it.talvelix.base.DraleLia
import java.io.BufferedReader
import java.io.InputStreamReader

object FileCache {
    @JvmStatic
    fun put(key: Key, value: String) {
        try {
            // MODE_PRIVATE replaces any earlier value for the key, and a failure is only printed,
            // so the caller gets no signal.
            DraleLia.getInstance().openFileOutput(key.name, Context.MODE_PRIVATE).use { it.write(value.toByteArray()) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    operator fun get(key: Key): String? {
        var value: String? = null
        try {
            // If the file is missing or cannot be read, the exception is printed and null is
            // returned.
            DraleLia.getInstance().openFileInput(key.name).bufferedReader().use { reader -> value = reader.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    @Suppress("unused")
    enum class Key {
        LOCATION,
    }
}
