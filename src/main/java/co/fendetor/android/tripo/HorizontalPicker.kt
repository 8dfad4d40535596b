/*
 * Shows an array of values as a horizontally scrolling row of centred text views, one of them
 * marked selected. setValues rebuilds the row and resets the selection to index 0. A tap runs
 * setSelectedItem and then reports the index to the listener. The scrolling flag links
 * setSelectedItem to onScrollChanged, so each selection re-arms a single onItemStartScrolling
 * report.
 */
package co.fendetor.android.tripo

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A horizontal row of values (e.g. the wagons of a train) of which one is selected; a tap selects
 * a value and tells the listener.
 */
class HorizontalPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HorizontalScrollView(context, attrs, defStyle) {

    interface OnItemSelected {
        fun onItemSelected(picker: HorizontalPicker?, index: Int)
        fun onItemStartScrolling(picker: HorizontalPicker?)
    }

    /**
     * The scroll view's single child, since HorizontalScrollView takes only one; setValues empties
     * and refills it.
     */
    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var values: Array<CharSequence> = arrayOf()
    private var listener: OnItemSelected? = null
    private var scrolling = false

    var selectedItem: Int = 0
        private set

    /**
     * Null whenever selectedItem has no matching value, e.g. before setValues or after an empty
     * array.
     */
    val valueForSelectedItem: String?
        get() = values.getOrNull(selectedItem)?.toString()

    init {
        isHorizontalScrollBarEnabled = false
        addView(row)
    }

    fun setOnItemSelectedListener(listener: OnItemSelected?) {
        this.listener = listener
    }

    fun setValues(values: Array<CharSequence>) {
        this.values = values
        row.removeAllViews()
        // 16 dp in pixels, truncated: at density 2.625 that is 42 px on the sides and 21 px top
        // and bottom.
        val padding = (16 * resources.displayMetrics.density).toInt()
        values.forEachIndexed { index, value ->
            row.addView(TextView(context).apply {
                text = value
                gravity = Gravity.CENTER
                setPadding(padding, padding / 2, padding, padding / 2)
                setOnClickListener {
                    setSelectedItem(index)
                    listener?.onItemSelected(this@HorizontalPicker, index)
                }
            })
        }
        // Resets the selection without calling the listener; only taps report onItemSelected.
        setSelectedItem(0)
    }

    fun setSelectedItem(index: Int) {
        scrolling = false
        selectedItem = index
        // Marks exactly one child as selected; an index outside the row leaves none selected.
        for (i in 0 until row.childCount) {
            row.getChildAt(i).isSelected = i == index
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Reports only horizontal movement, and only the first change since the last selection.
        if (!scrolling && l != oldl) {
            scrolling = true
            listener?.onItemStartScrolling(this)
        }
    }

}
