/*
 * Wraps a RecyclerView in an observable that reports whether it is initialized.
 */
package it.talvelix.ui.ext

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import it.talvelix.components.RecyclerViewInitializedObservable

fun RecyclerView.isInitialized(): Observable<Boolean> = RecyclerViewInitializedObservable(this)
