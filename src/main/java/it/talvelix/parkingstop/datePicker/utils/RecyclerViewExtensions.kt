/*
 * Turns a RecyclerView's layout-complete callback into an Observable of true values.
 */
package it.talvelix.parkingstop.datePicker.utils

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable

fun RecyclerView.isInitialized(): Observable<Boolean> {
    return RecyclerViewInitializedObservable(this)
}
