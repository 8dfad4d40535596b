/*
 * Holds the data for one onboarding page: optional texts, image and animation ids, text styles,
 * button styles and bullets. Being Serializable, a whole page can go into a Bundle or Intent as
 * one value.
 */
package com.quaderio.android.designsystem.components.layouts.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StyleRes
import com.quaderio.android.designsystem.components.controls.ButtonStyle
import java.io.Serializable

/**
 * Every field defaults to null. OnboardingPageView reads only the texts, the two image ids and the
 * two text styles; it does not read the action or bullet fields.
 */
data class OnboardingPageItem(
    val title: String? = null,
    val subtitle: String? = null,
    @DrawableRes val imageId: Int? = null,
    @RawRes val animImageId: Int? = null,
    @StyleRes val titleStyle: Int? = null,
    @StyleRes val subtitleStyle: Int? = null,
    val actionText: String? = null,
    val actionSecondText: String? = null,
    val actionStyle: ButtonStyle? = null,
    val customActionStyle: Pair<Int, Int>? = null,
    val actionSecondStyle: ButtonStyle? = null,
    val customSecondActionStyle: Pair<Int, Int>? = null,
    val bullets: List<BulletItem>? = null
) : Serializable
