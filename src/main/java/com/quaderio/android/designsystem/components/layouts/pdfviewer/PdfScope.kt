/*
 * Provides a coroutine scope tied to an Android lifecycle, so that once it is registered as an
 * observer, ON_DESTROY cancels its job and every coroutine launched in it.
 */
package com.quaderio.android.designsystem.components.layouts.pdfviewer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class PdfScope : CoroutineScope, LifecycleObserver {
    /**
     * With a SupervisorJob, one failing child does not cancel its siblings.
     */
    private val job: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        coroutineContext.cancel()
    }
}
