package it.talvelix.ui.view.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [Resource] whose every result, failure and loader state reaches the observers once: a screen
 * that comes back (or a new observer) does not see an old outcome again.
 */
class SingleResource<T> : Resource<T>() {
    override val success: MutableLiveData<T?> = SingleLiveData()
    override val failure: MutableLiveData<Throwable?> = SingleLiveData()
    override val loading: MutableLiveData<HdxLoader?> = SingleLiveData()

    private class SingleLiveData<V> : MutableLiveData<V>() {
        private val pending = AtomicBoolean(false)

        override fun observe(owner: LifecycleOwner, observer: Observer<in V>) {
            super.observe(owner, Observer { value ->
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value)
                }
            })
        }

        override fun setValue(value: V?) {
            pending.set(true)
            super.setValue(value)
        }
    }
}
