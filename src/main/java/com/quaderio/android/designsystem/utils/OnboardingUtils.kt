/*
 * Defines the extra keys shared by the intent builder and OnboardingContract's result parsing.
 * Builds the intent that starts DSOnboardingActivity from OnboardingParams.
 */
package com.quaderio.android.designsystem.utils

import android.content.Context
import android.content.Intent
import com.quaderio.android.designsystem.DSOnboardingActivity

/**
 * Codici usati per il passaggio di informazioni.
 */
const val PAGES = "PAGES"
const val SELECTED_INDICATOR_COLOR = "SELECTED_INDICATOR_COLOR"
const val UNSELECTED_INDICATOR_COLOR = "UNSELECTED_INDICATOR_COLOR"
const val BULLETED = "BULLETED"
/**
 * OnboardingContract.parseResult also reads these two keys back from the result intent.
 */
const val ONBOARDING_KEY = "ONBOARDING_KEY"
const val ONBOARDING_SERVICE_CODE = "ONBOARDING_SERVICE_CODE"
const val FORCE_BACK_ICON = "FORCE_BACK_ICON"

/**
 * Costruisce l'intent per l'onboarding.
 */
internal fun createOnboardingIntent(context: Context, onboardingParams: OnboardingParams): Intent {
    // Null optional values are skipped rather than written, so the receiver sees a missing extra.
    // Pages goes through putExtra's Serializable overload, since ArrayList is Serializable.
    return Intent(context, DSOnboardingActivity::class.java).apply {
        putExtra(PAGES, onboardingParams.pages)
        onboardingParams.selectedIndicatorColor?.let { putExtra(SELECTED_INDICATOR_COLOR, it) }
        onboardingParams.unselectedIndicatorColor?.let { putExtra(UNSELECTED_INDICATOR_COLOR, it) }
        putExtra(FORCE_BACK_ICON, onboardingParams.forceBackIcon)
        putExtra(BULLETED, onboardingParams.bulleted)
        onboardingParams.onboardingKey?.let { putExtra(ONBOARDING_KEY, it) }
        onboardingParams.serviceCode?.let { putExtra(ONBOARDING_SERVICE_CODE, it) }
    }
}
