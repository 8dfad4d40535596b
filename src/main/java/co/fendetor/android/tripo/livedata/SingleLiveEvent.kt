package co.fendetor.android.tripo.livedata

import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [MutableLiveData] whose observer is notified only once for each value set.
 */
class SingleLiveEvent<T> : MutableLiveData<T?>() {
    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    private val mPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {

        // Only one pending flag exists, so the first observer to run consumes each value and
        // others miss it.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(t: T?) {
        mPending.set(true)
        // A null value is passed on too, so call() notifies observers.
        super.setValue(t)
    }

    /**
     * Used w/ void/null events
     */
    fun call() {
        value = null
    }
}
