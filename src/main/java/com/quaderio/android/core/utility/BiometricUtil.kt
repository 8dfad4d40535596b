package com.quaderio.android.core.utility

import android.content.Context
import android.os.Bundle
import android.os.Handler
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.quaderio.android.core.R
import com.quaderio.android.model.utility.java.Helper.showToast
import com.quaderio.android.model.utility.java.Helper.traceE
import java.util.concurrent.Executor
import javax.inject.Singleton

@Singleton
class BiometricUtil {

    private val handler = Handler()
    private val executor = Executor { command -> handler.post(command) }

    /**
     * Callback to notify the result of the authentication.
     */
    interface BiometricUtilResult {

        /**
         * Notify that the authentication was successful.
         *
         * @param bundle A bundle to pass to the method.
         */
        fun onAuthenticated(bundle: Bundle?)
        /**
         * Notify that the authentication was unsuccessful.
         *
         * @param bundle A bundle to pass to the method.
         */
        fun onError(bundle: Bundle?)
    }

    private val LOG_TAG = "BiometricUtil"

    /**
     * Function to check if biometric authentication is available on the device.
     *
     * @return True if biometric authentication is available, false otherwise.
     */
    fun checkBiometricAvailable(context: Context): Boolean {
        val biometricManager = BiometricManager.from(context)
        when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS -> return true
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                traceE(LOG_TAG, "No biometric features available on this device.", true)
                return false
            }

            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                traceE(LOG_TAG, "Biometric features are currently unavailable.", true)
                return false
            }

            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                traceE(
                    LOG_TAG, "The user hasn't associated any biometric credentials \" +\n" +
                            "with their account.", true
                )
                return false
            }

            else -> return false
        }
    }

    /**
     * Function to show the biometric prompt with the default title and description.
     *
     * @param activity The activity from which the prompt is shown.
     * @param bundle A bundle to pass to the callback method.
     * @param callBack The callback to notify the result of the authentication.
     */
    fun showBiometricPrompt(
        activity: FragmentActivity,
        bundle: Bundle?,
        callBack: BiometricUtilResult
    ) {
        showBiometricPrompt(activity, bundle, callBack, null, null)
    }

    /**
     * Function to show the biometric prompt.
     *
     * @param activity The activity from which the prompt is shown.
     * @param bundle A bundle to pass to the callback method.
     * @param callBack The callback to notify the result of the authentication.
     */
    fun showBiometricPrompt(
        activity: FragmentActivity,
        bundle: Bundle?,
        callBack: BiometricUtilResult,
        title: String? = null,
        desc: String? = null
    ) {

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title ?: activity.getString(R.string.need_for_authentication))
            .setSubtitle(desc ?: activity.getString(R.string.log_by_biometric))
            .setNegativeButtonText(activity.getString(android.R.string.cancel))
            .build()

        val biometricPrompt = BiometricPrompt(activity, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    when (errorCode) {
                        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,
                        BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
                        BiometricPrompt.ERROR_HW_UNAVAILABLE,
                        BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL
                        -> {
                        // Biometrics unavailable or not set up: report as not authenticated
                            callBack.onError(bundle)
                        }

                        else -> {
                            showToast(activity, errString)
                        }
                    }
                    super.onAuthenticationError(errorCode, errString)
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult)
                {
                    callBack.onAuthenticated(bundle)
                    super.onAuthenticationSucceeded(result)
                }

                override fun onAuthenticationFailed() {
                    callBack.onError(bundle)
                    super.onAuthenticationFailed()
                }
            })
        biometricPrompt.authenticate(promptInfo)
    }


    /**
     * Function to show the biometric prompt.
     *
     * @param fragment The fragment from which we want to show biometric prompt.
     * @param bundle A bundle to pass to the callback method.
     * @param callBack The callback to notify the result of the authentication.
     */
    fun showBiometricPrompt(
        fragment: Fragment,
        bundle: Bundle?,
        callBack: BiometricUtilResult,
        title: String? = null,
        desc: String? = null
    ) {

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title ?: fragment.getString(R.string.need_for_authentication))
            .setSubtitle(desc ?: fragment.getString(R.string.log_by_biometric))
            .setNegativeButtonText(fragment.getString(android.R.string.cancel))
            .build()

        val biometricPrompt = BiometricPrompt(fragment, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    when (errorCode) {
                        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,
                        BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
                        BiometricPrompt.ERROR_HW_UNAVAILABLE,
                        BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL
                        -> {
                            // Biometrics unavailable or not set up: report as not authenticated
                            callBack.onError(bundle)
                        }

                        else -> {
                            if (fragment.context != null) {
                                fragment.requireContext()
                                    .apply { showToast(this, errString) }
                            }
                        }
                    }
                    super.onAuthenticationError(errorCode, errString)
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult)
                {
                    callBack.onAuthenticated(bundle)
                    super.onAuthenticationSucceeded(result)
                }

                override fun onAuthenticationFailed() {
                    callBack.onError(bundle)
                    super.onAuthenticationFailed()
                }
            })
        biometricPrompt.authenticate(promptInfo)
    }

}
