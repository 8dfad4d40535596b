/*
 * Turns a TextView's edits into streams of Boolean validity flags for form checks. Each function
 * listens to afterTextChangeEvents, and on every event rereads the view's current text and runs it
 * through a String validator of the same name. The DifferentFromOld variants also compare the text
 * with a copy captured when the function is called.
 */
package it.talvelix.ui.ext

import android.widget.TextView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable

fun TextView.isValidNotEmptyAndDifferentFromOld(min: Int? = null,
                                                max: Int? = null): Observable<Boolean> {
    // Captured at call time, not at subscription, so retyping the original text (for example "ab"
    // back to "ab") emits false.
    val old = text.toString()
    return RxTextView.afterTextChangeEvents(this)
            .flatMap { Observable.just(text.toString().isValidAndNotEmpty(min, max) && old != text.toString()) }
}

fun TextView.isValidCode(): Observable<Boolean> {
    return RxTextView.afterTextChangeEvents(this)
            .flatMap { Observable.just(text.toString().isValidCode()) }
}

fun TextView.isValidEmailAndDifferentFromOld(): Observable<Boolean> {
    val old = text.toString()
    return RxTextView.afterTextChangeEvents(this)
            .flatMap { Observable.just(text.toString().isValidEmail() && old != text.toString()) }
}

fun TextView.isValidSnAndDifferentFromOld(): Observable<Boolean> {
    val old = text.toString()
    return RxTextView.afterTextChangeEvents(this)
            .flatMap { Observable.just(text.toString().isValidSocialNumber() && old != text.toString()) }
}

fun TextView.isValidAndNotEmpty(min: Int? = null, max: Int? = null): Observable<Boolean> {
    return RxTextView.afterTextChangeEvents(this)
            .flatMap { Observable.just(text.toString().isValidAndNotEmpty(min, max)) }
}

fun TextView.isValidPhoneNumber(
    countryCode: String,
): Observable<Boolean> {
    return RxTextView.afterTextChangeEvents(this)
        .flatMap { Observable.just((countryCode + text).isValidPhoneNumber()) }
}

fun TextView.isValidEmail(): Observable<Boolean> {
    return RxTextView.afterTextChangeEvents(this)
            .flatMap { Observable.just(text.toString().isValidEmail()) }
}

fun TextView.isValidEmailOrEmpty(): Observable<Boolean> {
    return RxTextView.afterTextChangeEvents(this)
            .flatMap { Observable.just(text.toString().isValidEmailOrEmpty()) }
}
