/*
 * Draws one tinted dot per page of a ViewPager or ViewPager2 and highlights the dot of the
 * selected page. setViewPager or setViewPager2 rebuilds the dots from the adapter's page count. It
 * then registers a listener whose onPageSelected calls selectPosition and then the optional caller
 * block. selectPosition, the color setters and both listeners share currentPosition and
 * slideCount, so a color change repaints the current selection. Pagers are held through weak
 * references, and clearListeners detaches the listeners and drops those references.
 */
package com.quaderio.android.designsystem.components.layouts.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.utils.getColorFromAttr
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import java.lang.ref.WeakReference

internal class DotIndicatorController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Number of dots, and so the number of children that selectPosition walks.
     */
    private var slideCount: Int = 0
    private var viewPager: WeakReference<ViewPager>? = null
    private var viewPager2: WeakReference<ViewPager2>? = null
    private var viewPager2CallBack: DotOnPageChangeCallback? = null
    /**
     * Last index passed to selectPosition, which the color setters reuse.
     */
    private var currentPosition: Int = 0

    /**
     * Selected color
     */
    @ColorInt
    var selectedIndicatorColor: Int = ContextCompat.getColor(context, context.getColorIdFromAttr(R.attr.dsColorUma))
        set(value) {
            // Repaints at once. While slideCount is 0, as during construction, this touches no
            // views.
            field = value
            selectPosition(currentPosition)
        }

    /**
     * Unselected color
     */
    @ColorInt
    var unselectedIndicatorColor: Int = ContextCompat.getColor(context, context.getColorIdFromAttr(R.attr.dsColorUrsula))
        set(value) {
            field = value
            selectPosition(currentPosition)
        }

    /**
     * Runs after the default colors above are set, so XML values, when present, replace them
     * through the setters.
     */
    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.DotIndicatorController,
            defStyleAttr,
            0,
        ).also {
            if (it.hasValue(R.styleable.DotIndicatorController_selectedDotColor)) {
                selectedIndicatorColor = it.getColor(R.styleable.DotIndicatorController_selectedDotColor, context.getColorFromAttr(R.attr.dsColorUma))
            }

            if (it.hasValue(R.styleable.DotIndicatorController_unselectedDotColor)) {
                unselectedIndicatorColor = it.getColor(R.styleable.DotIndicatorController_unselectedDotColor, context.getColorFromAttr(R.attr.dsColorUrsula))
            }
            it.recycle()
        }
    }

    /**
     * Configures this view itself and returns it: it wraps its width, fills the parent's height
     * and centers the dots.
     */
    fun newInstance(): View = apply {
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT,
        )
        params.gravity = Gravity.CENTER_VERTICAL
        layoutParams = params
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    private fun initialize(slideCount: Int) {
        this.slideCount = slideCount
        // Drops the old dots, so calling this again for a new pager does not append to them.
        removeAllViews()
        for (i in 0 until slideCount) {
            ImageView(context).also {
                // mutate gives each dot its own drawable state, so tinting one dot does not
                // recolor the others.
                it.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ds_ic_dot_indicator)?.mutate())
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                // A single page keeps its dot INVISIBLE, so the dot still takes up space but
                // nothing shows.
                if (slideCount == 1) {
                    it.visibility = INVISIBLE
                }
                addView(it, params)
            }
        }
        selectPosition(0)
    }

    /**
     * Tints the dot at index with the selected color and every other dot with the unselected one.
     * For example, index 1 of 3 dots gives unselected, selected, unselected. An index outside 0
     * until slideCount leaves every dot unselected.
     */
    fun selectPosition(index: Int) {
        this.currentPosition = index
        for (i in 0 until slideCount) {
            val drawableId = if (i == index) selectedIndicatorColor else unselectedIndicatorColor
            getChildAt(i).let {
                DrawableCompat.setTint((it as ImageView).drawable, drawableId)
            }
        }
    }

    fun clearListeners() {
        // This removes every page change listener on that ViewPager, not only the one added here.
        viewPager?.get()?.clearOnPageChangeListeners()
        viewPager2CallBack?.let { callBack ->
            viewPager2?.get()?.unregisterOnPageChangeCallback(callBack)
        }
        viewPager?.clear()
        viewPager2?.clear()
    }

    fun setViewPager(
        viewPager: ViewPager,
        block: ((position: Int) -> Unit)? = null,
    ) {
        // A pager with no adapter yields zero dots.
        initialize(viewPager.adapter?.count ?: 0)
        this.viewPager = WeakReference(viewPager).also { viewPagerRef ->
            viewPagerRef.get()?.addOnPageChangeListener(DotOnPageChangeListener(block))
        }
    }

    fun setViewPager2(
        viewPager2: ViewPager2,
        block: ((position: Int) -> Unit)? = null,
    ) {
        initialize(viewPager2.adapter?.itemCount ?: 0)
        // The previous callback is removed first, so attaching again does not leave two callbacks
        // updating the dots.
        viewPager2CallBack?.let { callBack ->
            this.viewPager2?.get()?.unregisterOnPageChangeCallback(callBack)
        }
        this.viewPager2CallBack = DotOnPageChangeCallback(block)
        this.viewPager2 = WeakReference(viewPager2).also { viewPagerRef ->
            viewPagerRef.get()?.registerOnPageChangeCallback(viewPager2CallBack!!)
        }
    }

    private inner class DotOnPageChangeListener(
        val block: ((position: Int) -> Unit)? = null,
    ) : ViewPager.OnPageChangeListener {
        /**
         * The dots update before the caller's block runs, so the block runs with the new selection
         * already drawn.
         */
        override fun onPageSelected(position: Int) {
            selectPosition(position)
            block?.invoke(position)
        }

        override fun onPageScrollStateChanged(state: Int) { /* not in use */ }
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { /* not in use */ }
    }

    private inner class DotOnPageChangeCallback(
        val block: ((position: Int) -> Unit)? = null,
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            selectPosition(position)
            block?.invoke(position)
        }
    }
}
