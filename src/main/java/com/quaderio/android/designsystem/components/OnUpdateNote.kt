/*
 * Single callback that carries updated note text together with an Int image value.
 */
package com.quaderio.android.designsystem.components

interface OnUpdateNote {
    fun onUpdateNote(value: String, image: Int)
}
