/*
 * Callbacks that CardCode invokes for taps on its link action and its button.
 */
package com.quaderio.android.designsystem.components

interface CardCodeListener {
    fun onLinkActionclick()

    fun onButtonActionClick()
}
