package it.talvelix.ui.view.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The outcome of a view model's work as three streams: the results, the failures and the loader
 * state. Posting is safe from any thread.
 */
open class Resource<T> {
    protected open val success: MutableLiveData<T?> = MutableLiveData()
    protected open val failure: MutableLiveData<Throwable?> = MutableLiveData()
    protected open val loading: MutableLiveData<HdxLoader?> = MutableLiveData()

    fun successUpdates(): LiveData<T?> = success

    fun failureUpdates(): LiveData<Throwable?> = failure

    fun loadingUpdates(): LiveData<HdxLoader?> = loading

    /** The last result set, or null. */
    val value: T? get() = success.value

    private val successRelay = BehaviorSubject.create<T & Any>()

    /** The results as an Rx stream; a new subscriber first gets the last one. */
    fun relay(): Observable<T & Any> = successRelay

    fun postSuccess(value: T) {
        value?.let { successRelay.onNext(it) }
        success.postValue(value)
    }

    fun postFailure(error: Throwable) = failure.postValue(error)

    fun postLoading(status: HdxLoader) = loading.postValue(status)

    /** Forgets the last result and failure, so a new observer does not get them. */
    fun reset() {
        success.value = null
        failure.value = null
    }

    fun observe(
        owner: LifecycleOwner,
        onNext: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {},
        onLoading: (HdxLoader) -> Unit = {}
    ) {
        success.observe(owner, Observer { if (it != null) onNext(it) })
        failure.observe(owner, Observer { if (it != null) onError(it) })
        loading.observe(owner, Observer { if (it != null) onLoading(it) })
    }
}
