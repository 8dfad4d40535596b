/*
 * Result of an onboarding run, as read back by OnboardingContract.
 */
package com.quaderio.android.designsystem.utils

data class OnboardingOutput(
    val completed: Boolean,
    val onboardingKey: String?,
    val serviceCode: String?
)
