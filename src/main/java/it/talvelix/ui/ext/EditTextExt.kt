/*
 * Editor extensions: run a callback on the Done action, force upper-case input and stream validity
 * after each text change.
 */
package it.talvelix.ui.ext

import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable

fun EditText.onDone(consumer: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            consumer()
            true
        }
        else false
    }
}

/**
 * Set capitals letters for only edittext
 */
fun EditText.toUpperCase() {
    val allCaps = InputFilter.AllCaps()
    // Copies the existing filters so AllCaps is added without dropping limits already set.
    val filterList = this.filters.toMutableList()
    filterList.add(allCaps)
    this.filters = filterList.toTypedArray()
}

fun EditText.isValidAndNotEmpty(min: Int? = null, max: Int? = null): Observable<Boolean> {
    return RxTextView.afterTextChangeEvents(this)
            .flatMap {
                Observable.just(this.text.toString().isValidAndNotEmpty(min, max))
            }
}
