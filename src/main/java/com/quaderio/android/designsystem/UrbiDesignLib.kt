/*
 * Holds an optional global supplier of a theme resource ID.
 */
package com.quaderio.android.designsystem

object UrbiDesignLib {
    var getCustomTheme: (() -> Int)? = null

    fun setCustomTheme(getCustomTheme: (() -> Int)?) {
        UrbiDesignLib.getCustomTheme = getCustomTheme
    }
}
