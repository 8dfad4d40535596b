/*
 * Launches the onboarding activity through the Activity Result API. createOnboardingIntent builds
 * the intent from OnboardingParams, and the returned result code and extras become an
 * OnboardingOutput.
 */
package com.quaderio.android.designsystem.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Contract per l'onboarding.
 */
class OnboardingContract : ActivityResultContract<OnboardingParams, OnboardingOutput>() {
    /**
     * Crea un [Intent] per l'activity di onboarding.
     */
    override fun createIntent(context: Context, input: OnboardingParams): Intent {
        return createOnboardingIntent(context, input)
    }

    /**
     * Processa il risultato del [ActivityResultContract].
     */
    override fun parseResult(resultCode: Int, intent: Intent?): OnboardingOutput {
        // Only RESULT_OK counts as completed. A result without an intent or extras gives a null
        // key and service code.
        return OnboardingOutput(
            completed = resultCode == Activity.RESULT_OK,
            onboardingKey = intent?.getStringExtra(ONBOARDING_KEY),
            serviceCode = intent?.getStringExtra(ONBOARDING_SERVICE_CODE)
        )
    }
}
