/*
 * A custom layout that wraps one SearchView and a start icon, built from an inflated binding. The
 * init block reads the DesignSystem XML attributes and applies them through the public setters,
 * then restyles the search plate and the submit area. A color given by iconColorId tints both the
 * start icon and the SearchView's close button through setColorId, which callers can also call
 * later.
 */
package com.quaderio.android.designsystem.components.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentsSearchBinding

class Search @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), SearchComponentInterface {

    /**
     * Must come before init, because the setters called there read the binding.
     */
    private val binding = ComponentsSearchBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        val styledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.DesignSystem, defStyleAttr, 0)
        if (styledAttributes.hasValue(R.styleable.DesignSystem_title)) {
            setTitle(styledAttributes.getString(R.styleable.DesignSystem_title) ?: "")
        }
        // When both iconId and iconColorId are set, the icon is tinted here and then again by
        // setColorId below with the same color.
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

        // Runs even without iconId, so the close button is tinted whenever a color is given.
        if (styledAttributes.hasValue(R.styleable.DesignSystem_iconColorId)) {
            setColorId(
                styledAttributes.getResourceId(
                    R.styleable.DesignSystem_iconColorId, -1
                )
            )
        }

        hackBackgroundForSearchView()

        styledAttributes.recycle()
    }

    // Replaces the default plate and submit area backgrounds with the rounded one
    private fun hackBackgroundForSearchView() {
        getSearchView().findViewById<View>(androidx.appcompat.R.id.search_plate)?.let { plate ->
            plate.setBackgroundResource(R.drawable.ds_background_round_search)
        }

        getSearchView().findViewById<View>(androidx.appcompat.R.id.submit_area)?.let { plate ->
            plate.setBackgroundResource(R.drawable.ds_background_round_search)
        }
    }

    override fun setTitle(title: String) {
        binding.searchViewSearch.setQuery(title, false)
    }

    override fun setHint(hint: String) {
        binding.searchViewSearch.queryHint = hint
    }

    override fun getSearchView(): SearchView {
        return binding.searchViewSearch
    }

     /**
      * Looks up the inner text field by AppCompat's id, and returns null when no such view is
      * found.
      */
     fun getSearchViewText(): View? {
        return getSearchView().findViewById(androidx.appcompat.R.id.search_src_text)
    }

    fun setImage(idImage: Int, colorId: Int = -1) {
        binding.iconStart.setImageDrawable(ContextCompat.getDrawable(context, idImage))
        if (colorId != -1) binding.iconStart.setColorFilter(ContextCompat.getColor(context, colorId))
    }

    /**
     * Resolves colorId once per target and tints the start icon with it. The close button gets the
     * same tint only if it is found and is an ImageView; otherwise the as? cast yields null and
     * that step is skipped.
     */
    fun setColorId(colorId: Int= -1) {
        binding.iconStart.setColorFilter(ContextCompat.getColor(context, colorId))

        (getSearchView().findViewById<View>(androidx.appcompat.R.id.search_close_btn) as? ImageView)
            ?.setColorFilter(ContextCompat.getColor(context, colorId))

    }
}
