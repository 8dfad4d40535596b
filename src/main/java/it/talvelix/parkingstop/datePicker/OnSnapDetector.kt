/*
 * Scroll listener that reports the adapter position the SnapHelper has snapped to, each time
 * scrolling goes idle. It reports only when that position differs from the last one reported. The
 * last position starts at NO_POSITION, so an idle state with nothing snapped reports nothing at
 * first.
 */
package it.talvelix.parkingstop.datePicker

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

internal class OnSnapDetector(
    private val onSnapPositionChangeListener: OnSnapPositionChangeListener,
    private val snapHelper: SnapHelper,
) : RecyclerView.OnScrollListener() {

    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
        val snapPosition = snapHelper.getSnapPosition(recyclerView)
        // Repeated idle events on the same item compare equal and are ignored. A change to
        // NO_POSITION, when no view is snapped, is still reported.
        val snapPositionChanged = this.snapPosition != snapPosition
        if (snapPositionChanged) {
            this.snapPosition = snapPosition
            onSnapPositionChangeListener.onSnapPositionChange(snapPosition)
        }
    }

    // Adapter position of the currently snapped view, or NO_POSITION if there is none
    fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView: View = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }
}
