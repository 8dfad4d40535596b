/*
 * Wraps each observer so that a value set here reaches it at most once. setValue flags every
 * registered wrapper as pending before MediatorLiveData dispatches. A wrapper forwards a value
 * only while it is flagged, then clears the flag. A value replayed to an observer that already
 * received it, or set before the observer registered, is therefore swallowed.
 */
package co.fendetor.android.tripo.livedata

import androidx.annotation.MainThread
import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData whose every observer receives each value set once, and no value set before it
 * started observing.
 */
class LiveEvent<T> : MediatorLiveData<T>() {

    /**
     * Every wrapper handed to the superclass, kept so setValue can flag them all and
     * removeObserver can map a raw observer to its wrapper.
     */
    private val observers = ArraySet<ObserverWrapper<in T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)
        super.observeForever(wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // Succeeds when the wrapper itself is passed, as LiveData does when an owner is destroyed;
        // otherwise the first wrapper holding the given observer is removed.
        if (observers.remove(observer)) {
            super.removeObserver(observer)
            return
        }
        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flags must be set first, because super.setValue dispatches synchronously to the
        // active observers.
        observers.forEach { it.newValue() }
        super.setValue(t)
    }

    private class ObserverWrapper<T>(val observer: Observer<T>) : Observer<T> {

        private var pending = false

        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }

        fun newValue() {
            pending = true
        }
    }
}
