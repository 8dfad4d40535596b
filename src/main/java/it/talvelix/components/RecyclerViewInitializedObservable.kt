/*
 * Turns the layout-complete callbacks of a RecyclerView's
 * LinearLayoutManagerInitializationObservable into an Observable that emits true each time.
 * Subscribing checks the main thread first and then the layout manager's type. Either failure
 * gives the observer an empty disposable and an IllegalStateException. On success, a Listener
 * becomes the manager's completeListener, and disposing sets it back to null. The stream only ever
 * emits true and never calls onComplete.
 */
package it.talvelix.components

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import io.reactivex.disposables.Disposables
import it.talvelix.ui.ext.castOrNull
import it.talvelix.ui.view.components.dateselector.LinearLayoutManagerInitializationObservable

class RecyclerViewInitializedObservable(
    private val recyclerView: RecyclerView) : Observable<Boolean>() {

    override fun subscribeActual(observer: Observer<in Boolean>) {
        if (!checkMainThread(observer)) {
            return
        }
        // checkLayoutManager has already sent the error when it returns null, so the subscription
        // just stops here.
        val layoutManager = checkLayoutManager(recyclerView, observer) ?: return
        val listener = Listener(layoutManager, observer)
        observer.onSubscribe(listener)
        // The listener is set after onSubscribe, so the observer holds its disposable before the
        // first onLayoutComplete.
        layoutManager.completeListener = listener
    }

    class Listener(
        private val layoutManager: LinearLayoutManagerInitializationObservable,
        private val observer: Observer<in Boolean>
    ) : MainThreadDisposable(), LinearLayoutManagerInitializationObservable.OnLayoutCompleteCallback {

        override fun onLayoutComplete() {
            // onDispose may run later on the main thread, so a layout completing after disposal
            // must not emit.
            if (!isDisposed) {
                observer.onNext(true)
            }
        }

        override fun onDispose() {
            layoutManager.completeListener = null
        }
    }

    companion object {

        fun checkMainThread(observer: Observer<in Boolean>): Boolean {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                observer.onSubscribe(Disposables.empty())
                observer.onError(IllegalStateException(
                    "Expected to be called on the main thread but was " +
                        Thread.currentThread().name))
                return false
            }
            return true
        }

        fun checkLayoutManager(
            recyclerView: RecyclerView,
            observer: Observer<in Boolean>
        ): LinearLayoutManagerInitializationObservable? {
            // With no layout manager set, the safe call gives null before any cast is tried.
            val layoutManager = recyclerView.layoutManager?.castOrNull(LinearLayoutManagerInitializationObservable::class)
            // A null from either source is reported here, and the caller returns on the same null.
            if (layoutManager == null) {
                observer.onSubscribe(Disposables.empty())
                observer.onError(
                    IllegalStateException("Expected " +
                        LinearLayoutManagerInitializationObservable::class.java.name +
                        " as LayoutManager")
                )
            }
            return layoutManager
        }
    }
}
