/*
 * Shows update cards as swipeable pages with tab indicators, hiding the whole view when no cards
 * remain. initializeElement rebuilds the adapter, the pager and the tab mediator only when the new
 * list content differs from the last one. Every adapter gets the same ticker, which flips a flag
 * every four seconds. The caller starts the ticker, and after registerLifecycle it stops on
 * ON_STOP.
 */
package com.quaderio.android.designsystem.components.card

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.quaderio.android.designsystem.databinding.ComponentCardUpdateLayoutBinding
import com.quaderio.android.designsystem.utils.UrbiMarkdownModel
import com.quaderio.android.designsystem.utils.Visibility as DSVisibility
import com.quaderio.android.designsystem.utils.setVisible
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Observable

class UrbiUICardUpdateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    // Flips a flag every TICKER_DELAY ms and notifies its observers with the new value.
    inner class UrbiCardUpdateTicker : Observable() {
        /**
         * The value observers receive as the notification argument on each tick.
         */
        internal var flag = false
        /**
         * Stops a second start from posting a second repeating chain.
         */
        private var started = false

        internal val handler = Handler()
        private val runnable = object : Runnable {
            override fun run() {
                flag = !flag
                // Observable.notifyObservers does nothing unless setChanged was called first.
                setChanged()
                notifyObservers(flag)

                // Re-posting itself keeps the ticks going until stop clears the handler.
                handler.postDelayed(this, TICKER_DELAY)
            }
        }


        fun start() {
            if (!started) {
                started = true
                // The first tick runs at once, so observers get true as soon as the ticker starts.
                runnable.run()
            }
        }

        fun stop() {
            // Clearing every pending post on this handler ends the chain, and start can then run
            // it again.
            handler.removeCallbacksAndMessages(null)
            started = false
        }
    }

    companion object {
        const val TICKER_DELAY = 4000L
    }

    /**
     * Set only in initializeElement, so addItemTop, closeItem and checkViewVisibility throw before
     * the first initializeElement call.
     */
    private lateinit var adapter: UrbiCardUpdateAdapter

    private val binding =
        ComponentCardUpdateLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private val viewPager by lazy { binding.cardUpdateViewpager }

    private val tabLayout by lazy { binding.cardUpdateTabLayout }

    private val cardLayout by lazy { binding.cardUpdateLayout }

    private val ticker by lazy { UrbiCardUpdateTicker() }
    private var uiModel: UrbiUICardUpdateViewModel? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    fun registerLifecycle(lifecycle: Lifecycle) {

        // Only ON_STOP is handled, so the ticker is not restarted on its own after the lifecycle
        // resumes.
        lifecycle.addObserver(this)
    }

    fun startTicker() {
        ticker.start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stopTicker() {
        ticker.stop()
    }

    fun initializeElement(uiModel: UrbiUICardUpdateViewModel, markdown: UrbiMarkdownModel? = null) {

        // Colours are applied on every call, even when the list is unchanged.
        markdown?.let {

            cardLayout.setCardBackgroundColor(it.cardBackgroundColor)
            viewPager.setBackgroundColor(it.cardBackgroundColor)
            tabLayout.setBackgroundColor(it.cardBackgroundColor)

        }

        if (isEqualList(uiModel)) {
            Log.d("initializeElement", "EQUAL")
        } else {
            this.uiModel = uiModel
            Log.d("initializeElement", "NOOOO EQUAL")

            adapter = UrbiCardUpdateAdapter(
                context,
                uiModel.list,
                uiModel.id,
                uiModel.onCloseClick,
                onItemClosed = {
                    uiModel.onItemClosed?.invoke(it)
                    checkViewVisibility()
                },
                onClickItemAction = {
                    uiModel.onClickItemAction.invoke(it)
                },
                uiModel.createChronometer,
                markdownModel = markdown,
                ticker
            )


             adapter.notifyDataSetChanged()

            // ViewPager2 rejects a limit of 0, so an empty list gets 1; with 3 cards all 3 pages
            // stay alive.
            viewPager.offscreenPageLimit = uiModel.list.size.coerceAtLeast(1)
            viewPager.adapter = adapter
            // Detaching first stops the old mediator from syncing tabs with the replaced adapter.
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(
                tabLayout, viewPager
            ) { _, _ -> }.also { it.attach() }

            // Tabs show only for 2 or more cards.
            if (uiModel.list.size > 1) tabLayout.setVisible(DSVisibility.VISIBLE)
            else tabLayout.setVisible(DSVisibility.GONE)

        }
        // Runs on both branches so visibility tracks the adapter's current count.
        checkViewVisibility()
    }

    internal fun checkViewVisibility() {
        if (adapter.itemCount > 0) this.setVisible(DSVisibility.VISIBLE)
        else this.setVisible(DSVisibility.GONE)
    }

    fun addItemTop(urbiUICardUpdateModel: UrbiUICardUpdateModel) {
        adapter.addItemTop(urbiUICardUpdateModel)
    }

    fun closeItem(urbiUICardUpdateModel: UrbiUICardUpdateModel, position: Int) {
        adapter.closeCard(urbiUICardUpdateModel, position)
    }

    private fun isEqualList(modelToCompare: UrbiUICardUpdateViewModel): Boolean {
        uiModel?.let {
            // Compares by the model's own equals in both directions, so [A,B] against [B,A] counts
            // as equal and nothing is rebuilt.
            return modelToCompare.list.size == it.list.size &&
                    modelToCompare.list.containsAll(it.list.toList()) &&
                    it.list.toList().containsAll(modelToCompare.list.toList())
        } ?: run {
            // With no earlier model, the first call always builds the adapter.
            return false
        }
    }

}
