/*
 * Builds a three-row RecyclerView in a Robolectric activity and sends raw MotionEvents through it
 * to check RecyclerTouchListener's swipe state. Each row stacks a 400-wide foreground, listItem,
 * over a 200-wide option strip aligned to the right that holds edit and delete, each 100 wide. The
 * listener is told which ids are options and which views slide, then attached as an item touch
 * listener, so events dispatched to the list reach it. The list is measured and laid out by hand
 * at 400 by 300 so rows have bounds for hit tests.
 */
package com.quaderio.android.core.utility

import android.app.Activity
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.fendetor.android.tripo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Swiped rows of the saved-passengers list: options answer only once the row is open. */
@RunWith(RobolectricTestRunner::class)
class RecyclerTouchListenerTest {

    /**
     * Rows are 100 tall, so in the 300-tall list row 0 spans y 0 to 100 and row 1 spans y 100 to
     * 200, which is why y = 150 targets position 1.
     */
    private fun row(parent: ViewGroup) = FrameLayout(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
        addView(LinearLayout(context).apply {
            id = R.id.linearEditPassenger
            gravity = Gravity.END
            addView(TextView(context).apply { id = R.id.editPassenger }, LinearLayout.LayoutParams(100, 100))
            // The strip sits at x 200 to 400 of the row, so edit covers x 200 to 300 and delete x
            // 300 to 400; x = 350 lands on delete.
            addView(TextView(context).apply { id = R.id.deletePassenger }, LinearLayout.LayoutParams(100, 100))
        }, FrameLayout.LayoutParams(200, 100, Gravity.END))
        // Added last so it is drawn above the strip and hides it until it is translated.
        addView(View(context).apply { id = R.id.listItem }, FrameLayout.LayoutParams(400, 100))
    }

    private fun RecyclerView.touch(action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are equal and meta state is 0; each call builds a fresh event
        // dispatched straight to the list.
        dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    private fun RecyclerView.tap(x: Float, y: Float) {
        touch(MotionEvent.ACTION_DOWN, x, y)
        touch(MotionEvent.ACTION_UP, x, y)
    }

    @Test
    fun swipeOpensTheRowAndATapOnAnOptionReportsItsIdAndPosition() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(row(parent)) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                override fun getItemCount() = 3
            }
        }
        activity.setContentView(list, ViewGroup.LayoutParams(400, 300))
        // Measured and laid out explicitly so the three children exist with bounds without waiting
        // for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 300)

        val clicks = mutableListOf<Pair<Int, Int>>()
        val touch = RecyclerTouchListener(activity, list)
        touch.setSwipeOptionViews(R.id.editPassenger, R.id.deletePassenger)
        // Names the view that slides and the strip behind it; the callback receives the tapped
        // option's id and the row's adapter position.
        touch.setSwipeable(R.id.listItem, R.id.linearEditPassenger) { viewID, position -> clicks.add(viewID to position) }
        list.addOnItemTouchListener(touch)

        // The second row, still closed: its options are not offered.
        list.tap(350f, 150f)
        // On a closed row x = 350 hits the foreground covering delete, so no option click is
        // reported.
        assertTrue(clicks.isEmpty())

        // Dragged left by its options' width, it stays open, and the delete option answers.
        list.touch(MotionEvent.ACTION_DOWN, 380f, 150f)
        list.touch(MotionEvent.ACTION_MOVE, 300f, 150f)
        list.touch(MotionEvent.ACTION_MOVE, 180f, 150f)
        list.touch(MotionEvent.ACTION_UP, 180f, 150f)
        // translationX of -200 means the row is fully open and stayed open after ACTION_UP.
        assertEquals(-200f, list.getChildAt(1).findViewById<View>(R.id.listItem).translationX, 0f)
        list.tap(350f, 150f)
        // The same tap now reaches delete, reported with position 1, and exactly once.
        assertEquals(listOf(R.id.deletePassenger to 1), clicks)
    }
}
