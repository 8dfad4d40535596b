/*
 * A custom layout that pairs two SearchViews, a main one and a "to" one, with a start icon, an end
 * icon and an invert button, all taken from one inflated binding. The init block reads the
 * DesignSystem XML attributes and applies them through the same public setters that callers use
 * later. It then restyles both search plates. Title and hint reach the first search view through
 * SearchComponentInterface, while the To variants target the second. What the invert button does
 * depends entirely on the listener the caller attaches.
 */
package com.quaderio.android.designsystem.components.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentsSearchDoubleNativeBinding

class DoubleSearch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), SearchComponentInterface {

    /**
     * Declared before init so the binding already exists when the init block calls the setters.
     * Property initializers run in declaration order, so moving this below init would leave the
     * binding unset there. Inflating with attachToRoot true adds the layout as this view's
     * children.
     */
    private val binding = ComponentsSearchDoubleNativeBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        // Only the DesignSystem attributes actually set in XML are applied; absent ones keep the
        // layout's defaults.
        val styledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0)
        if (styledAttributes.hasValue(R.styleable.DesignSystem_title)) {
            setTitle(styledAttributes.getString(R.styleable.DesignSystem_title) ?: "")
        }
        // getResourceId returns -1 when the color attribute is missing. So with iconId set and no
        // iconColorId, the drawable is shown with no tint.
        if (styledAttributes.hasValue(R.styleable.DesignSystem_iconId)) {

            setImage(
                styledAttributes.getResourceId(
                    R.styleable.DesignSystem_iconId, -1
                ),
                styledAttributes.getResourceId(
                    R.styleable.DesignSystem_iconColorId, -1
                )
            )
        }

        if (styledAttributes.hasValue(R.styleable.DesignSystem_iconTwoId)) {
            setImageTwo(
                styledAttributes.getResourceId(
                    R.styleable.DesignSystem_iconTwoId, -1
                ),
                styledAttributes.getResourceId(
                    R.styleable.DesignSystem_iconColorIdTwo, -1
                )
            )
        }

        // The button takes its tint from iconColorId, the same attribute the start icon uses, not
        // from iconColorIdTwo.
        if (styledAttributes.hasValue(R.styleable.DesignSystem_iconButtonId)) {
            setIconButton(
                styledAttributes.getResourceId(
                    R.styleable.DesignSystem_iconButtonId, -1
                ),
                styledAttributes.getResourceId(
                    R.styleable.DesignSystem_iconColorId, -1
                )
            )
        }

        hackBackgroundForSearchView()

        // Recycled only after every read, since the TypedArray must not be used once recycled.
        styledAttributes.recycle()
    }

    // Replaces the default plate background of both search views with the rounded one
    private fun hackBackgroundForSearchView() {
        // findViewById returns null if the SearchView has no child with this AppCompat id, and the
        // ?.let then skips the change.
        getSearchView().findViewById<View>(androidx.appcompat.R.id.search_plate)?.let { plate ->
            plate.setBackgroundResource(R.drawable.ds_background_round_search)
        }

        getSearchViewTo().findViewById<View>(androidx.appcompat.R.id.search_plate)?.let { plate ->
            plate.setBackgroundResource(R.drawable.ds_background_round_search)
        }
    }

    override fun setTitle(title: String) {
        // Passing false sets the text without submitting the query.
        binding.searchViewSearch.setQuery(title, false)
    }

    override fun setHint(hint: String) {
        binding.searchViewSearch.queryHint = hint
    }


    fun setTitleTo(title: String) {
        binding.searchToViewSearch.setQuery(title, false)
    }

    fun setHintTo(hint: String) {
        binding.searchToViewSearch.queryHint = hint
    }


    override fun getSearchView(): SearchView {
        return binding.searchViewSearch
    }

    fun getSearchViewTo(): SearchView {
        return binding.searchToViewSearch
    }


    /**
     * A colorId of -1 leaves any existing color filter in place. Any other value is resolved as a
     * color resource and applied as a tint.
     */
    fun setImage(idImage: Int, colorId: Int = -1) {
        binding.iconStart.setImageDrawable(ContextCompat.getDrawable(context, idImage))
        if (colorId != -1) binding.iconStart.setColorFilter(ContextCompat.getColor(context, colorId))
    }

    fun setImageTwo(idImage: Int, colorId: Int = -1) {
        binding.iconEnd.setImageDrawable(ContextCompat.getDrawable(context, idImage))
        if (colorId != -1) binding.iconEnd.setColorFilter(ContextCompat.getColor(context, colorId))
    }

    fun setIconButton(idImage: Int, colorId: Int = -1) {
        binding.invertButton.setImageDrawable(ContextCompat.getDrawable(context, idImage))
        if (colorId != -1) binding.invertButton.setColorFilter(ContextCompat.getColor(context, colorId))
    }

    /**
     * Only attaches the listener. The view itself changes nothing in the two search views when the
     * button is pressed.
     */
    fun setClickListenerInvertButton(onClickListener: OnClickListener) {
        binding.invertButton.setOnClickListener(onClickListener)
    }
}
