/*
 * Input for OnboardingContract. createOnboardingIntent always writes pages, bulleted and
 * forceBackIcon, and writes the nullable fields only when they are set.
 */
package com.quaderio.android.designsystem.utils

import com.quaderio.android.designsystem.components.layouts.onboarding.OnboardingPageItem

data class OnboardingParams(
    val pages: ArrayList<OnboardingPageItem>,
    val selectedIndicatorColor: Int? = null,
    val unselectedIndicatorColor: Int? = null,
    val bulleted: Boolean = false,
    val onboardingKey: String? = null,
    val serviceCode: String? = null,
    val forceBackIcon: Boolean = false,
)
