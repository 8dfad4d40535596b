package it.talvelix.ui.view.components.dateselector

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Tells the listener the adapter position a list settled on once scrolling stops, only when it
 * changed (NO_POSITION when no view is snapped).
 */
internal class OnSnapDetector(
    private val onSnapPositionChangeListener: OnSnapPositionChangeListener,
    private val snapHelper: SnapHelper,
) : RecyclerView.OnScrollListener() {

    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager ?: return
            val snapView: View? = snapHelper.findSnapView(layoutManager)
            val position = snapView?.let { layoutManager.getPosition(it) } ?: RecyclerView.NO_POSITION
            if (position != snapPosition) {
                snapPosition = position
                onSnapPositionChangeListener.onSnapPositionChange(position)
            }
        }
    }
}
