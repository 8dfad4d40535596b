/*
 * LinearLayoutManager that calls the optional completeListener after each finished layout pass,
 * once items have their positions.
 */
package it.talvelix.parkingstop.datePicker

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class LinearLayoutManagerInitializationObservable(
    var completeListener: OnLayoutCompleteCallback? = null,
    context: Context,
): LinearLayoutManager(context) {
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Runs after super, so the layout is complete. A null listener is skipped.
        completeListener?.onLayoutComplete()
    }

    internal interface OnLayoutCompleteCallback {
        fun onLayoutComplete()
    }
}
