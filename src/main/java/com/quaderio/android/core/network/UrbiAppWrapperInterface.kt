/*
 * Defines the shared access points of the core network module: reading the Hilt component and the
 * interceptors, either of which may be null, and observing or publishing NotificationCurrent
 * updates wrapped in UrbiEvent.
 */
package com.quaderio.android.core.network

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.quaderio.android.core.config.component.UrbiCoreComponent
import com.quaderio.android.core.utility.UrbiEvent
import com.quaderio.android.model.utility.NotificationCurrent

import okhttp3.Interceptor

interface UrbiAppWrapperInterface {

    fun entryPoint(): UrbiCoreComponent?

    fun interceptors(): List<Interceptor>?

    fun observeNotificationCurrent(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<UrbiEvent<NotificationCurrent>>
    )

    fun updateNotificationCurrent(notificationCurrent: NotificationCurrent)
}
