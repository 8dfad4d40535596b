/*
 * Single callback that hands a confirmed string value to the implementer.
 */
package com.quaderio.android.designsystem.components

interface InputLayoutListener {
    fun onConfirmAction(value: String)
}
