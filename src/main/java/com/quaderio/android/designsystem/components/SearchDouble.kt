/*
 * Lays out two search bars and a switch control in one RelativeLayout and sends their clicks to a
 * single listener. The layout is inflated at construction, and each inner bar's root is then
 * wrapped in a second binding so setListener can reach that bar's label and end icon directly.
 * Callers fill both bars with setViews, which applies text, an optional end icon and a style to
 * each, and register a SearchDoubleListener to receive taps.
 */
package com.quaderio.android.designsystem.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.quaderio.android.designsystem.databinding.ComponentsSearchBarBinding
import com.quaderio.android.designsystem.databinding.ComponentsSearchDoubleBinding
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.setSafeOnClickListener
import com.quaderio.android.designsystem.utils.setVisible

class SearchDouble @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view, and the
     * two bar bindings below need it to exist first.
     */
    private val binding =
        ComponentsSearchDoubleBinding.inflate(LayoutInflater.from(context), this, true)
    private val searchOneBinding = ComponentsSearchBarBinding.bind(binding.searchOne)
    private val searchTwoBinding = ComponentsSearchBarBinding.bind(binding.searchTwo)

    /**
     * Fills each bar from its own SearchData. A null imageEndId hides that bar's end icon with
     * GONE instead of setting an image, and each bar's style is applied after its text and icon.
     */
    fun setViews(
        searchDataOne: SearchData,
        searchDataTwo: SearchData
    ) {
        binding.searchOne.setTitle(searchDataOne.searchText)
        binding.searchTwo.setTitle(searchDataTwo.searchText)
        binding.searchOne.setTextStart(searchDataOne.textStart, searchDataOne.styleTextStart)
        searchDataOne.imageEndId?.let { binding.searchOne.setImageEnd(it) } ?: run {
            binding.searchOne.setIconEndVisible(DSVisibility.GONE)
        }
        binding.searchTwo.setTextStart(searchDataTwo.textStart, searchDataTwo.styleTextStart)
        searchDataTwo.imageEndId?.let { binding.searchTwo.setImageEnd(it) } ?: run {
            binding.searchTwo.setIconEndVisible(DSVisibility.GONE)
        }
        setStyleOnFirst(searchDataOne.style)
        setStyleOnSecond(searchDataTwo.style)
    }

    fun setSwitchVisible(visible: DSVisibility) {
        binding.switchPlaces.setVisible(visible)
    }

    fun setStyleOnFirst(style: Int) {
        binding.searchOne.setStyle(style)
    }

    fun setStyleOnSecond(style: Int) {
        binding.searchTwo.setStyle(style)
    }

    /**
     * Every callback receives this view's own id, not the id of the tapped child, so one listener
     * can tell several SearchDouble instances apart.
     */
    fun setListener(listener: SearchDoubleListener) {
        searchOneBinding.label.setSafeOnClickListener {
            listener.onSearchOneClicked(id)
        }
        searchTwoBinding.label.setSafeOnClickListener {
            listener.onSearchTwoClicked(id)
        }
        searchOneBinding.iconEnd.setSafeOnClickListener {
            listener.onSearchOneIconEndClicked(id)
        }
        searchTwoBinding.iconEnd.setSafeOnClickListener {
            listener.onSearchTwoIconEndClicked(id)
        }
        binding.switchPlaces.setSafeOnClickListener {
            listener.onSwitchCLicked(id)
        }
    }

    interface SearchDoubleListener {
        fun onSearchOneClicked(id: Int)
        fun onSearchTwoClicked(id: Int)
        fun onSearchOneIconEndClicked(id: Int)
        fun onSearchTwoIconEndClicked(id: Int)
        fun onSwitchCLicked(id: Int)
    }
}
