/*
 * Bridges RxJava PublishSubjects to LiveData and adds helpers that push Outcome or OutcomeComplete
 * states into a subject. Each converter subscribes once and adds the Disposable to the given
 * CompositeDisposable, so clearing that composite stops forwarding. A PublishSubject does not
 * replay, so the returned LiveData only sees values emitted after the call. The result helpers
 * emit loading(false) before the result, so observers get two values per outcome in that order.
 */
package co.fendetor.android.tripo.livedata

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quaderio.android.model.utility.java.network.Outcome
import com.quaderio.android.model.utility.java.network.OutcomeComplete

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

fun <T> PublishSubject<T>.toLiveData(compositeDisposable: CompositeDisposable): LiveData<T> {
    val result = MutableLiveData<T>()
    compositeDisposable.add(this.subscribe {
        // LiveData's setValue must run on the main thread, so the subject has to emit there.
        result.value = it
    })
    return result
}

fun <T> PublishSubject<T>.toMLiveData(compositeDisposable: CompositeDisposable): MutableLiveData<T> {
    val result = MutableLiveData<T>()
    compositeDisposable.add(this.subscribe {
        result.value = it
    })
    return result
}

/**
 * Each forwarded value reaches an observer at most once, even after a configuration change
 * re-subscribes.
 */
fun <T> PublishSubject<T>.toSiLiveData(compositeDisposable: CompositeDisposable): SingleLiveEvent<T> {
    val result = SingleLiveEvent<T>()
    compositeDisposable.add(this.subscribe {
        result.value = it
    })
    return result
}

fun <T> PublishSubject<T>.toLiveEvent(compositeDisposable: CompositeDisposable): LiveEvent<T> {
    val result = LiveEvent<T>()
    compositeDisposable.add(this.subscribe {
        result.value = it
    })
    return result
}

fun <T> PublishSubject<Outcome<T>>.failed(t: Bundle) {
    loading(false)
    onNext(Outcome.failure(t))
}

fun <T> PublishSubject<Outcome<T>>.failedEx(t: Exception) {
    loading(false)
    onNext(Outcome.failure(t))
}

fun <T> PublishSubject<Outcome<T>>.success(t: T) {
    loading(false)
    onNext(Outcome.success(t))
}

fun <T> PublishSubject<Outcome<T>>.loading(isLoading: Boolean) {
    onNext(Outcome.loading(isLoading))
}

fun <T> PublishSubject<OutcomeComplete<T>>.complete() {
    // Emits the complete outcome without ending the stream.
    onNext(OutcomeComplete.complete<T>())
}

fun <T> PublishSubject<OutcomeComplete<T>>.failedC(t: Bundle) {
    loadingC(false)
    onNext(OutcomeComplete.failure(t))
}

fun <T> PublishSubject<OutcomeComplete<T>>.successC(t: T) {
    loadingC(false)
    onNext(OutcomeComplete.success(t))
}

fun <T> PublishSubject<OutcomeComplete<T>>.loadingC(isLoading: Boolean) {
    onNext(OutcomeComplete.loading(isLoading))
}
