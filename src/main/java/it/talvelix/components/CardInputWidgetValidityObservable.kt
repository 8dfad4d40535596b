/*
 * Turns a Stripe CardInputWidget into an Observable of Booleans that is true only when the card
 * data and the postal code are both valid. Subscribing must happen on the main thread; otherwise
 * the observer gets an empty disposable and an IllegalStateException. On success, one Listener is
 * installed as both the widget's card-valid callback and its postal-code text watcher. Each
 * card-validity change or postal-code edit updates a flag and emits the combined result, and
 * disposing clears both hooks. Nothing is emitted at subscription time, only after a change.
 */
package it.talvelix.components

import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardValidCallback
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import io.reactivex.disposables.Disposables

class CardInputWidgetValidityObservable(
    private val view: CardInputWidget) : Observable<Boolean>() {

    override fun subscribeActual(observer: Observer<in Boolean>) {
        // When the check fails it has already called onSubscribe and onError, so returning is all
        // that is left.
        if (!checkMainThread(observer)) {
            return
        }

        val cardValidityListener = Listener(view, observer)
        // The observer gets its disposable before the hooks are set, so no event can reach it
        // earlier.
        observer.onSubscribe(cardValidityListener)
        // The same Listener serves both hooks, so either kind of change triggers an emission.
        view.cardValidCallback = cardValidityListener
        view.postalCodeTextWatcher = cardValidityListener
    }

    class Listener(
        private val view: CardInputWidget,
        private val observer: Observer<in Boolean>
    ) : MainThreadDisposable(), CardValidCallback, TextWatcher {

        /**
         * Seeded from whether the widget already yields card params when the subscription starts.
         */
        var isCardValid: Boolean = view.cardParams != null
        // null while the widget holds no postal code yet
        var isZipValid: Boolean? = view.cardParams?.address?.postalCode?.let { it.length > 0 }

        override fun onInputChanged(
            isValid: Boolean,
            invalidFields: Set<CardValidCallback.Fields>) {
            isCardValid = isValid
            // With MainThreadDisposable, onDispose may be posted to the main thread, so callbacks
            // can still arrive after disposal; this check drops them.
            if (!isDisposed) {
                observer.onNext(isWidgetValid())
            }
        }

        private fun isWidgetValid(): Boolean {
            // A null zip counts as invalid. For example, with the card valid and the zip null the
            // result is false; once one character is typed it becomes true.
            return isCardValid && (isZipValid ?: false)
        }

        override fun onDispose() {
            view.cardValidCallback = null
            view.postalCodeTextWatcher = null
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            // Nothing needed here
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // Nothing needed here
        }

        override fun afterTextChanged(editable: Editable) {
            // Only the length is tested, so any single character makes the zip valid, and clearing
            // the field sets it to false rather than null.
            isZipValid = editable.length > 0
            if (!isDisposed) {
                observer.onNext(isWidgetValid())
            }
        }
    }

    companion object {

        /**
         * Wrong-thread use is reported through onError instead of being thrown. Looper.myLooper()
         * is null on threads without a looper, which also fails this test.
         */
        fun checkMainThread(observer: Observer<*>): Boolean {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                observer.onSubscribe(Disposables.empty())
                observer.onError(IllegalStateException(
                    "Expected to be called on the main thread but was " +
                        Thread.currentThread().name))
                return false
            }
            return true
        }
    }
}
