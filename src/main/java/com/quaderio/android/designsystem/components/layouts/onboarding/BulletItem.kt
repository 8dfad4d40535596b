/*
 * Holds one bullet's text plus an optional text style and icon resource, each of which BulletView
 * applies only when it is not null.
 */
package com.quaderio.android.designsystem.components.layouts.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import java.io.Serializable

data class BulletItem(
    val text: String,
    @StyleRes
    val textStyle: Int? = null,
    @DrawableRes
    val bulletIcon: Int? = null,
) : Serializable
