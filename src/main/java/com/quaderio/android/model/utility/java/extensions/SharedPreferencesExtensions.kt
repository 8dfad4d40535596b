/*
 * Writers that each open an editor, put one value and call apply(), which saves to disk in the
 * background while later reads see the new value.
 */
package com.quaderio.android.model.utility.java.extensions

import android.content.SharedPreferences

fun SharedPreferences.saveBoolean(key: String, value: Boolean) {
    this.edit().also {
        it.putBoolean(key, value)
        it.apply()
    }
}

fun SharedPreferences.saveString(key: String, value: String) {
    this.edit().also {
        it.putString(key, value)
        it.apply()
    }
}

fun SharedPreferences.saveInt(key: String, value: Int) {
    this.edit().also {
        it.putInt(key, value)
        it.apply()
    }
}

fun SharedPreferences.remove(key: String) {
    // Absent keys skip opening an editor.
    if(this.contains(key)) {
        this.edit().also {
            it.remove(key)
            it.apply()
        }
    }
}
