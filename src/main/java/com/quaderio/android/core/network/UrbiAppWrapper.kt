/*
 * Holds process-wide access to the Hilt-built UrbiCoreComponent, the interceptors supplied by the
 * app and a LiveData of NotificationCurrent events, all in a companion object that implements
 * UrbiAppWrapperInterface. init must run first, since entryPoint and interceptors return null
 * until it has.
 */
package com.quaderio.android.core.network

import android.app.Application
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.quaderio.android.core.config.Config
import com.quaderio.android.core.config.Constant
import com.quaderio.android.core.config.component.UrbiCoreComponent
import com.quaderio.android.core.utility.UrbiEvent
import com.quaderio.android.model.utility.NotificationCurrent
import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.network.HelperKotlin

import dagger.hilt.EntryPoints

import okhttp3.Interceptor

class UrbiAppWrapper {

    companion object : UrbiAppWrapperInterface {
        const val TAG = "URBI_App"
        /**
         * Set once by init and never cleared, so it also serves as the initialized flag.
         */
        private var urbiCoreComponent: UrbiCoreComponent? = null
        private var listUrbiNetworkInterceptor: List<Interceptor>? = null
        val liveDataNotificationCurrent = MutableLiveData<UrbiEvent<NotificationCurrent>>()

        /**
         * Only public method to initialize the entryPoint for hilt
         */
        fun init(application: Application, initTempo: Boolean, interceptors: List<Interceptor>?) {
            // Only the first call does any work; later calls, even with different interceptors or
            // initTempo, are ignored.
            if (urbiCoreComponent == null) {
                val url = Config.getStringPref(application, "prefs_mock_url", "")
                if (!TextUtils.isEmpty(url)) {
                    // The !! cannot fail here, because TextUtils.isEmpty treats null as empty.
                    Constant.CUSTOM_URL = url!!
                }

                listUrbiNetworkInterceptor = interceptors
                urbiCoreComponent = EntryPoints.get(application, UrbiCoreComponent::class.java)

                // Tempo setup errors are logged and swallowed, so init still completes with the
                // component already set.
                if (initTempo) {
                    try {
                        if (!HelperKotlin.isTempoInitialized()) {
                            HelperKotlin.initializeTempo(application);
                        }
                    } catch (e: Exception) {
                        Helper.traceE(TAG, Log.getStackTraceString(e), false)
                    }
                }
            }
        }

        override fun entryPoint(): UrbiCoreComponent? {
            return urbiCoreComponent
        }

        override fun interceptors(): List<Interceptor>?  {
            return listUrbiNetworkInterceptor
        }

        override fun observeNotificationCurrent(
            lifecycleOwner: LifecycleOwner,
            observer: Observer<UrbiEvent<NotificationCurrent>>
        ) {
            // The observer is bound to the owner's lifecycle and only receives updates while that
            // owner is active.
            liveDataNotificationCurrent.observe(lifecycleOwner, observer)
        }

        override fun updateNotificationCurrent(notificationCurrent: NotificationCurrent) {
            // LiveData.setValue must be called on the main thread.
            liveDataNotificationCurrent.value = UrbiEvent(notificationCurrent)
        }
    }
}
