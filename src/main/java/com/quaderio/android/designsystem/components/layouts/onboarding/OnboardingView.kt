/*
 * Shows onboarding pages in a ViewPager2 with a dot indicator and one or two action buttons. It
 * also acts as a lifecycle observer, and when the lifecycle is destroyed it drops its listeners.
 * setPages must run first. It stores the list, picks the bullet or standard adapter, and wires the
 * primary button to either advance or finish. It also binds the indicator, whose position callback
 * restyles the buttons and toggles the second one from the current page. Indicator colors come
 * from XML attributes or from setColorsIndicator.
 */
package com.quaderio.android.designsystem.components.layouts.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.LayoutOnboardingBinding
import com.quaderio.android.designsystem.utils.getColorFromAttr
import kotlin.collections.emptyList

class OnboardingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    
    /**
     * Inflating with attachToRoot true adds the layout's children directly to this
     * ConstraintLayout. This initializer runs before init, so binding is ready there.
     */
    private val binding = LayoutOnboardingBinding.inflate(LayoutInflater.from(context), this, true)
    
    /**
     * Stays empty until setPages, so goNext and goToPosition do nothing before then: goNext
     * compares 0 < -1, and goToPosition rejects every position.
     */
    private var pages: List<OnboardingPageItem> = emptyList()
    
    // Listener esterno, rimosso in onDestroy
    private var externalOnPageChangeListener: ViewPager2.OnPageChangeCallback? = null
    
    init {
        // Leggi attributi custom se presenti
        context.obtainStyledAttributes(attrs, R.styleable.DotIndicatorController, defStyleAttr, 0).apply {
            // A color is set only when its attribute is present, so the indicator keeps its own
            // defaults otherwise.
            if (hasValue(R.styleable.DotIndicatorController_selectedDotColor)) {
                val selectedColor = getColor(
                    R.styleable.DotIndicatorController_selectedDotColor,
                    context.getColorFromAttr(R.attr.dsColorUma)
                )
                binding.onboardingIndicator.selectedIndicatorColor = selectedColor
            }
            if (hasValue(R.styleable.DotIndicatorController_unselectedDotColor)) {
                val unselectedColor = getColor(
                    R.styleable.DotIndicatorController_unselectedDotColor,
                    context.getColorFromAttr(R.attr.dsColorUrsula)
                )
                binding.onboardingIndicator.unselectedIndicatorColor = unselectedColor
            }
            // Returns the TypedArray to its pool, so it must come after both reads.
            recycle()
        }
    }
    
    fun setColorsIndicator(
        @ColorRes selectedColor: Int = 0,
        @ColorRes unselectedColor: Int = 0
    ) {
        // The default 0 means "not given" and leaves that color unchanged, and negative values are
        // skipped too.
        if (selectedColor > 0) {
            binding.onboardingIndicator.selectedIndicatorColor =
                ContextCompat.getColor(context, selectedColor)
        }
        if (unselectedColor > 0) {
            binding.onboardingIndicator.unselectedIndicatorColor =
                ContextCompat.getColor(context, unselectedColor)
        }
    }
    
    fun setExternalOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback){
        externalOnPageChangeListener?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        externalOnPageChangeListener = callback
        // Only the latest callback is remembered; an earlier one is unregistered first, and the
        // latest is removed in onDestroy.
        binding.viewPager.registerOnPageChangeCallback(callback)
    }

    fun setPages(
        list: List<OnboardingPageItem>,
        isBulletStyle: Boolean,
        onButtonClick: (() -> Unit)? = null,
        onButton2Click: (() -> Unit)? = null
    ) {
        this.pages = list
        
        // Setup ViewPager with correct adapter
        val adapter = if (isBulletStyle) {
            OnboardingBulletPageAdapter(pages)
        } else {
            OnboardingPageAdapter(pages)
        }
        binding.viewPager.adapter = adapter
        
        // Setup buttons
        binding.onboardingButton.setOnClickListener {
            // Compares against the adapter's item count. With 3 items, a tap on page 0 moves to
            // page 1, while a tap on page 2 calls onButtonClick, which does nothing if it is null.
            val currentItem = binding.viewPager.currentItem
            val isLastPage = currentItem == (adapter.itemCount - 1)
            if (isLastPage) {
                onButtonClick?.invoke()
            } else {
                // Go to next page
                binding.viewPager.currentItem = currentItem + 1
            }
        }
        
        // Configure second button if provided
        if (onButton2Click != null) {
            // Visibility is computed when the pages are set and again on page changes; with
            // one page the button shows at once, with more it starts hidden.
            binding.onboardingButton2.visibility = if (binding.viewPager.currentItem == (adapter.itemCount - 1)) View.VISIBLE else View.GONE
            // When onButton2Click is null, the second button's listener and visibility are left as
            // they were.
            binding.onboardingButton2.setOnClickListener {
                onButton2Click.invoke()
            }
        }
        
        // Bind the indicator to this ViewPager2
        binding.onboardingIndicator.setViewPager2(binding.viewPager) { position ->
            val page = pages[position]
            
            // Shows the second button only on the last page, e.g. at position 3 of 4 pages.
            if (onButton2Click != null) {
                binding.onboardingButton2.visibility = if (position == pages.size - 1) View.VISIBLE else View.GONE
            }
            
            // Update button texts
            page.actionText?.let { actionText ->
                binding.onboardingButton.text = actionText
            }
            // Like actionText above, each page field is applied only when non-null. A page that
            // leaves one null therefore keeps what an earlier page set.
            page.actionSecondText?.let { actionSecondText ->
                binding.onboardingButton2.text = actionSecondText
            }
            
            // Update button styles
            page.actionStyle?.let { actionStyle ->
                binding.onboardingButton.setTypeButton(actionStyle)
            }
            // The first value of the pair is a background resource and the second a color
            // resource. Because this runs after setTypeButton, it overrides that style's
            // background and text color when both are given.
            page.customActionStyle?.let { customActionStyle ->
                binding.onboardingButton.setBackgroundResource(customActionStyle.first)
                binding.onboardingButton.setTextColor(ContextCompat.getColor(context, customActionStyle.second))
            }
            page.actionSecondStyle?.let { actionSecondStyle ->
                binding.onboardingButton2.setTypeButton(actionSecondStyle)
            }
            // Same override order as the primary button, applied to the second button.
            page.customSecondActionStyle?.let { customSecondActionStyle ->
                binding.onboardingButton2.setBackgroundResource(customSecondActionStyle.first)
                binding.onboardingButton2.setTextColor(ContextCompat.getColor(context, customSecondActionStyle.second))
            }
        }
        
        // Set first tab
        binding.onboardingIndicator.selectPosition(0)
    }
    
    /**
     * Reads the pager directly, so it reflects swipes as well as the navigation methods.
     */
    fun getPosition(): Int = binding.viewPager.currentItem

    /**
     * Out-of-range positions are ignored. With 4 pages, 4 does nothing and 3 smooth-scrolls to the
     * last page.
     */
    fun goToPosition(position: Int) {
        if (position >= 0 && position < pages.size) {
            binding.viewPager.setCurrentItem(position, true)
        }
    }
    
    /**
     * Stops at the first page, so calling it on page 0 does nothing.
     */
    fun goBack() {
        val currentItem = binding.viewPager.currentItem
        if (currentItem > 0) { // if position previous pages decrement
            binding.viewPager.setCurrentItem(currentItem - 1, true)
        }
    }

    fun goNext() {
        val currentItem = binding.viewPager.currentItem
        // Stops at the last page: with 4 pages, moves from 0 to 1, 1 to 2 and 2 to 3.
        if (currentItem < pages.size - 1) {
            binding.viewPager.setCurrentItem(currentItem + 1, true)
        }
    }

    /**
     * Runs only if this view has been added as an observer to a lifecycle. It clears the
     * indicator's listeners and unregisters the last external callback.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Pulizia dei listener
        binding.onboardingIndicator.clearListeners()
        
        // Rimuovi il listener esterno se registrato
        externalOnPageChangeListener?.let { listener ->
            binding.viewPager.unregisterOnPageChangeCallback(listener)
        }
        
        super.onDestroy(owner)
    }
}
