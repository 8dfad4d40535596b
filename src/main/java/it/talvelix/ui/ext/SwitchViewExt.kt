/*
 * Emits the switch's checked state on changes, and flatMap re-emits each value unchanged.
 */
package it.talvelix.ui.ext

import android.widget.Switch
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import io.reactivex.Observable

fun Switch.isCheckedAndTrue(): Observable<Boolean> = RxCompoundButton.checkedChanges(this).flatMap { Observable.just(it) }
