/*
 * Attaches left-swipe deletion to a RecyclerView whose adapter implements DeleteAdapter. The
 * callback asks the adapter, row by row, whether a swipe is allowed and tells it which row was
 * swiped. While a row slides, it paints a red strip with a white delete icon behind it. The
 * drawables are built on the first draw and reused afterwards, because the initiated flag stays
 * set.
 */
package co.fendetor.android.urbipay.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import co.fendetor.android.urbipay.R
import com.quaderio.android.designsystem.R as DSR

object SwipeDelete {

    fun setUpItemTouchHelper(context: Context, mRecyclerView: RecyclerView) {
        // A drag direction of 0 turns off moves, so only LEFT swipes are reported.
        object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            var background: Drawable? = null
            var xMark: Drawable? = null
            var xMarkMargin = 0
            var initiated = false

            @SuppressLint("UseCompatLoadingForDrawables")
            private fun init() {
                background = ColorDrawable(Color.RED)
                xMark = ContextCompat.getDrawable(context, R.drawable.ic_delete_small)
                xMark?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP)
                xMarkMargin = context.resources.getDimension(DSR.dimen.space16).toInt()
                initiated = true
            }

            // not important, we don't want drag & drop
            override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return false
            }

            /**
             * Returns 0 to block the swipe when the row is already pending removal or the adapter
             * forbids it. If the adapter is not a DeleteAdapter, both null-safe checks pass, so
             * swiping stays enabled.
             */
            override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
                val position = viewHolder.bindingAdapterPosition
                val adapter = recyclerView.adapter as? DeleteAdapter
                return if (adapter?.isPendingRemoval(position) != true && adapter?.isSwipePermitForPosition(
                        position
                    ) != false
                ) super.getSwipeDirs(recyclerView, viewHolder) else 0
            }

            /**
             * Only hands the position to the adapter; what removal or undo means is left to
             * pendingRemoval.
             */
            override fun onSwiped(viewHolder: ViewHolder, swipeDir: Int) {
                val position = viewHolder.bindingAdapterPosition
                (mRecyclerView.adapter as? DeleteAdapter)?.pendingRemoval(position)
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                val itemView = viewHolder.itemView

                // not sure why, but this method get's called for viewholder that are already swiped away
                if (viewHolder.bindingAdapterPosition == -1) {
                    // not interested in those
                    return
                }
                // The drawables are built once, on the first draw of a live row, and later frames
                // reuse them.
                if (!initiated) {
                    init()
                }
                // Swiping left gives a negative dX, so the strip runs from the item's moving right
                // edge to its fixed right edge. For example, right 1080 and dX -300 fill x from
                // 780 to 1080.
                background!!.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
                background!!.draw(c)
                val itemHeight = itemView.bottom - itemView.top
                // The icon is a square sized by intrinsicWidth and centred vertically. A row
                // height of 200 and a width of 48 put its top 76 below the row top. Its right edge
                // sits xMarkMargin in from the row's right.
                val intrinsicWidth = xMark!!.intrinsicWidth
                val xMarkLeft = itemView.right - xMarkMargin - intrinsicWidth
                val xMarkRight = itemView.right - xMarkMargin
                val xMarkTop = itemView.top + (itemHeight - intrinsicWidth) / 2
                val xMarkBottom = xMarkTop + intrinsicWidth
                xMark!!.setBounds(xMarkLeft, xMarkTop, xMarkRight, xMarkBottom)
                xMark!!.draw(c)
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        }.let { ItemTouchHelper(it) }.run { attachToRecyclerView(mRecyclerView) }
    }
}
