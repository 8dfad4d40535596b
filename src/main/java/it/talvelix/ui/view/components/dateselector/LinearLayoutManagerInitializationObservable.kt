package it.talvelix.ui.view.components.dateselector

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Linear layout manager wrapper that notify a listener when a layout operation is complete.
 */
class LinearLayoutManagerInitializationObservable(
    var completeListener: OnLayoutCompleteCallback? = null,
    context: Context,
) : LinearLayoutManager(context) {
    /**
     * Called once per layout pass, so the listener may fire many times, not only after the first
     * layout.
     */
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        completeListener?.onLayoutComplete()
    }

    /**
     * Simple interface for layout listener.
     */
    fun interface OnLayoutCompleteCallback {
        fun onLayoutComplete()
    }
}
