/*
 * LiveData that delivers each set value at most once: setValue raises a pending flag and the
 * wrapping observer clears it atomically before forwarding, so a later observer gets no consumed
 * value.
 */
package com.quaderio.android.core.utility

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    /**
     * True from a setValue until the first wrapped observer consumes that value.
     */
    private val mPending = AtomicBoolean(false)


    @MainThread
    override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in T>
    ) {
        // Every observer gets wrapped, but only the first to win compareAndSet clears the flag, so
        // the rest skip that value.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(
            owner,
            Observer { t ->
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            }
        )
    }

    @MainThread
    override fun setValue(t: T?) {
        // Set before dispatch so wrappers called inside super.setValue see the value as pending.
        mPending.set(true)
        super.setValue(t)
    }

    /**
     * Simple call to set value to null; observers receive the null as the event.
     */
    @MainThread
    fun call() {
        setValue(null)
    }
}
