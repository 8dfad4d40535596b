/*
 * Three singleton states, one each for VISIBLE, INVISIBLE and GONE.
 */
package com.quaderio.android.designsystem.utils

sealed class Visibility {
    object VISIBLE: Visibility()
    object INVISIBLE: Visibility()
    object GONE: Visibility()
}
