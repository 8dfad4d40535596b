/*
 * Tracks one gesture at a time across the intercept and touch callbacks. ACTION_DOWN records the
 * start point, the row under it and that row's current offset. A horizontal move past the slop
 * claims the gesture, after which onTouchEvent slides the foreground and settles it on release.
 * openRow holds the single revealed row, and a touch elsewhere closes it. Nothing happens until
 * setSwipeable supplies the ids and the callback, and taps are matched against the ids set with
 * setSwipeOptionViews.
 */
package com.quaderio.android.core.utility

import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Swipe-to-reveal rows: a horizontal drag on a row slides its foreground view to the left, over
 * as far as its background view is wide, and leaves it open past half of that. A tap on the
 * open row closes it, and when it lands on one of the option views it also reports (view id,
 * adapter position); a touch on another row, or a scroll, closes it too.
 */
class RecyclerTouchListener(activity: Activity, private val recyclerView: RecyclerView) :
    RecyclerView.OnItemTouchListener {

    /**
     * Distance in pixels, scaled for the display, that a finger may travel before the move counts
     * as a swipe.
     */
    private val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
    private val animationTime = activity.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

    private var optionViewIds = IntArray(0)
    private var foregroundId = View.NO_ID
    private var backgroundId = View.NO_ID
    private var swipeListener: ((Int, Int) -> Unit)? = null

    private var downX = 0f
    private var downY = 0f
    private var touchedRow: View? = null
    private var touchedPosition = RecyclerView.NO_POSITION
    private var startTranslation = 0f
    private var swiping = false
    private var openRow: View? = null

    init {
        // A drag of the list itself closes any open row, while the settling and idle states leave
        // it as it is.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) openRow?.let { close(it) }
            }
        })
    }

    fun setSwipeOptionViews(vararg viewIds: Int): RecyclerTouchListener {
        optionViewIds = viewIds
        return this
    }

    fun setSwipeable(foregroundId: Int, backgroundId: Int, listener: (viewID: Int, position: Int) -> Unit): RecyclerTouchListener {
        this.foregroundId = foregroundId
        this.backgroundId = backgroundId
        this.swipeListener = listener
        return this
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Without a listener, swiping is off entirely and every event goes to the RecyclerView
        // unchanged.
        val listener = swipeListener ?: return false
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                swiping = false
                val row = rv.findChildViewUnder(e.x, e.y)
                touchedRow = row
                touchedPosition = row?.let { rv.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
                // Starting from the current offset lets a drag on an open row continue from where
                // it is. For example, from -200 a 50 px move to the right gives -150.
                startTranslation = foreground(row)?.translationX ?: 0f
                // Closing any other open row on touch down means at most one row is ever revealed.
                openRow?.takeIf { it !== row }?.let { close(it) }
            }
            MotionEvent.ACTION_MOVE -> {
                if (!swiping && foreground(touchedRow) != null) {
                    val dx = e.x - downX
                    // Only a mostly horizontal move counts. If the slop were 8, a move of dx 20,
                    // dy 5 would start a swipe, while dx 20, dy 30 would leave the gesture to
                    // vertical scrolling.
                    if (abs(dx) > touchSlop && abs(dx) > abs(e.y - downY)) {
                        swiping = true
                        // Once the swipe starts, the list's ancestors are stopped from
                        // intercepting the rest of the gesture.
                        rv.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
                // Returning true makes RecyclerView send the rest of the gesture to onTouchEvent.
                return swiping
            }
            MotionEvent.ACTION_UP -> {
                val row = touchedRow
                // This handles a tap, with no swipe, on the currently open row. Option ids are
                // tried in the order given and the first visible one under the finger is reported
                // with the row's adapter position. The row closes whether or not an option was
                // hit.
                if (!swiping && row != null && row === openRow && touchedPosition != RecyclerView.NO_POSITION) {
                    optionViewIds.firstOrNull { id -> isInside(row, row.findViewById(id), e) }?.let { id ->
                        listener(id, touchedPosition)
                    }
                    close(row)
                }
                touchedRow = null
            }
            MotionEvent.ACTION_CANCEL -> touchedRow = null
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        val row = touchedRow ?: return
        val foreground = foreground(row) ?: return
        val maxSwipe = maxSwipe(row).toFloat()
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE ->
                foreground.translationX = (startTranslation + e.x - downX).coerceIn(-maxSwipe, 0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The row snaps open past halfway: with maxSwipe 300, an offset of -160 opens it
                // and -140 closes it.
                if (foreground.translationX < -maxSwipe / 2) open(row) else close(row)
                swiping = false
                touchedRow = null
                rv.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    private fun foreground(row: View?): View? = row?.findViewById(foregroundId)

    /** How far the foreground slides: the width of the options behind it. */
    private fun maxSwipe(row: View): Int {
        val background = row.findViewById<View>(backgroundId)?.width ?: 0
        // Falls back to the foreground's own width when the background view is missing or has zero
        // width. If both are 0, the row cannot move.
        return if (background > 0) background else foreground(row)?.width ?: 0
    }

    private fun open(row: View) {
        foreground(row)?.animate()?.translationX(-maxSwipe(row).toFloat())?.setDuration(animationTime)?.start()
        openRow = row
    }

    private fun close(row: View) {
        foreground(row)?.animate()?.translationX(0f)?.setDuration(animationTime)?.start()
        // openRow is cleared only when it is this row, so closing some other row leaves the
        // tracked open row as it is.
        if (openRow === row) openRow = null
    }

    private fun isInside(row: View, option: View?, e: MotionEvent): Boolean {
        if (option == null || option.visibility != View.VISIBLE || row !is ViewGroup) return false
        val rect = Rect()
        option.getDrawingRect(rect)
        // Maps the option's bounds into the row's coordinates. The event is in RecyclerView
        // coordinates, so the row's left and top are subtracted before testing.
        row.offsetDescendantRectToMyCoords(option, rect)
        return rect.contains((e.x - row.left).toInt(), (e.y - row.top).toInt())
    }
}
