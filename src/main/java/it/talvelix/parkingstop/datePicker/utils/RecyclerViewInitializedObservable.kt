/*
 * Emits true each time the layout manager reports layout completion. The layout manager must be a
 * LinearLayoutManagerInitializationObservable. Subscribing checks the thread first and then the
 * layout manager. If either check fails, the observer gets an empty disposable followed by
 * onError. Otherwise a Listener is registered as the layout manager's completeListener and given
 * to the observer as its disposable. Disposing the Listener clears completeListener.
 */
package it.talvelix.parkingstop.datePicker.utils

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import io.reactivex.disposables.Disposables
import it.talvelix.parkingstop.datePicker.LinearLayoutManagerInitializationObservable
import it.talvelix.parkingstop.datePicker.castOrNull

internal class RecyclerViewInitializedObservable(private val recyclerView: RecyclerView) : Observable<Boolean>() {

    override fun subscribeActual(observer: Observer<in Boolean>) {
        if (!checkMainThread(observer)) {
            return
        }
        // A null return means the error has already been delivered inside checkLayoutManager.
        val layoutManager = checkLayoutManager(recyclerView, observer) ?: return
        val listener = Listener(layoutManager, observer)
        // onSubscribe comes before registration, so the observer has its disposable before any
        // onNext can arrive.
        observer.onSubscribe(listener)
        layoutManager.completeListener = listener
    }

    class Listener(private val layoutManager: LinearLayoutManagerInitializationObservable, private val observer: Observer<in Boolean>) : MainThreadDisposable(), LinearLayoutManagerInitializationObservable.OnLayoutCompleteCallback {

        override fun onLayoutComplete() {
            // Stops emissions once the subscription is disposed.
            if (!isDisposed) {
                observer.onNext(true)
            }
        }

        /**
         * MainThreadDisposable runs onDispose on the main thread, so completeListener is only ever
         * changed there.
         */
        override fun onDispose() {
            layoutManager.completeListener = null
        }
    }

    companion object {

        fun checkMainThread(observer: Observer<in Boolean>): Boolean {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // RxJava requires onSubscribe before onError, even when subscribing fails right
                // away.
                observer.onSubscribe(Disposables.empty())
                observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
                return false
            }
            return true
        }

        fun checkLayoutManager(
            recyclerView: RecyclerView,
            observer: Observer<in Boolean>
        ): LinearLayoutManagerInitializationObservable? {
            // A missing layout manager or a layout manager of another type both give null here,
            // and both end the subscription with an error.
            val observable = recyclerView.layoutManager?.castOrNull(LinearLayoutManagerInitializationObservable::class)
            if (observable == null) {
                observer.onSubscribe(Disposables.empty())
                observer.onError(IllegalStateException("Expected " + LinearLayoutManagerInitializationObservable::class.java.name + " as LayoutManager"))
            }
            return observable
        }
    }
}
