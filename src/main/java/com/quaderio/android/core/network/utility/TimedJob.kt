/*
 * Runs an action after a delay on the given scope, keeping one pending run: each call cancels the
 * previous job. With isRecurring, each run re-arms itself, repeating every timeout until replaced
 * or cancelled.
 */
package com.quaderio.android.core.network.utility

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TimedJob(
    val coroutineScope: CoroutineScope,
    val isRecurring: Boolean = false
) {
    var lastJob: Job? = null

    operator fun invoke(timeout: Long, action: () -> Unit) {
        lastJob?.cancel()
        lastJob = coroutineScope.launch {
            delay(timeout)
            action()
            // The nested call cancels lastJob, this same finishing job, then launches a separate
            // one on the scope.
            if (isRecurring) invoke(timeout, action)
        }
    }

    /**
     * When the [action] is a suspend fun just use this instead.
     */
    fun invokeSuspended(timeout: Long, action: suspend () -> Unit) {
        lastJob?.cancel()
        lastJob = coroutineScope.launch {
            delay(timeout)
            action()
            if (isRecurring) invokeSuspended(timeout, action)
        }
    }
}
