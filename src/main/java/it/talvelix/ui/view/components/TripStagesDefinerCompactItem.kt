/*
 * Builds the rows of a compact trip-stages list as AddressItem views, with a row layout for each
 * input mode read from the inherited state. initFromState first runs the parent's setup and then
 * adds either a lone departure row, a departure row plus a disabled destination row, or one row
 * per stage. Every row gets the same callbacks bound to its index, so the host learns which row
 * raised an event. The add button reports whether another stage may be added, not which row it
 * came from.
 */
package it.talvelix.ui.view.components

import android.content.Context
import android.util.AttributeSet
import it.talvelix.R

class TripStagesDefinerCompactItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TripStagesDefinerItem(context, attrs, defStyleAttr) {

    /**
     * Each callback receives the index of the row that raised it; while it is null, that event
     * does nothing.
     */
    var itemClearListener: ((Int) -> Unit)? = null

    var itemDisableClickListener: ((Int) -> Unit)? = null

    var itemInfoListener: ((Int) -> Unit)? = null

    override fun initFromState() {
        super.initFromState()
        with(mState) {
            // Any other input value adds no rows here beyond what the parent's setup produced.
            when (input) {
                Input.DEPARTURE -> {
                    configureOnlyDeparture()
                }
                Input.DESTINATION_DISABLED -> {
                    configureDestinationDisabled()
                }
                Input.COMPLETE -> {
                    configureComplete()
                }
                else -> Unit
            }
        }
    }

    private fun configureOnlyDeparture() {
        with(mState) {
            // getOrNull lets an empty stage list still produce a blank departure row, with hasInfo
            // false and no address.
            val startStage = stages.getOrNull(0)
            val departureView = AddressItem(context).apply {
                state = (
                    AddressItem.State(
                        hasInfo = startStage?.hasInfo ?: false,
                        canClear = true,
                        icon = mState.iconFirstStage,
                        placeholder = mState.placeholderFirstStage,
                        address = startStage?.name
                    )
                )
                bindListeners(this, 0)
            }
            addRow(departureView)
        }
    }

    private fun configureDestinationDisabled() {
        with(mState) {
            // The departure row is added first, so the disabled destination row sits below it.
            configureOnlyDeparture()
            val destinationView = AddressItem(context).apply {
                state = (
                    AddressItem.State(
                        isEnable = false,
                        icon = mState.iconLastStage,
                        placeholder = mState.placeholderLastStage
                    )
                )
                bindListeners(this, 0)
            }
            addRow(destinationView)
        }
    }

    private fun configureComplete() {
        with(mState) {
            stages.forEachIndexed { index, stage ->
                val itemView = AddressItem(context)
                // With four stages, index 0 takes the first-stage look, index 3 the last and
                // indexes 1 and 2 the middle one. With a single stage, index 0 matches before
                // stages.size - 1, so that stage is shown as the first.
                val itemState = when (index) {
                    0 -> {
                        // A null stage still gets a clear button, because canClear falls back to
                        // true. An add icon of -1 is passed when the add button is hidden.
                        AddressItem.State(
                            hasInfo = stage?.hasInfo ?: false,
                            canClear = stage?.confirmed ?: true,
                            addEnable = isAddIconEnabled(this),
                            icon = iconFirstStage,
                            addIcon = if (isAddIconVisible(this)) iconCtaAddStage else -1,
                            placeholder = placeholderFirstStage,
                            address = stage?.name
                        )
                    }
                    // Only the last index lands here.
                    stages.size - 1 -> AddressItem.State(
                        icon = iconLastStage,
                        placeholder = placeholderLastStage,
                        address = stage?.name
                    )
                    else -> {
                        AddressItem.State(
                            icon = iconMiddleStage,
                            placeholder = placeholderMiddleStage,
                            address = stage?.name
                        )
                    }
                }
                itemView.apply {
                    state = itemState
                    bindListeners(itemView, index)
                    addRow(this)
                }
            }
        }
    }

    /**
     * The add icon is shown only in COMPLETE mode when more than two stages are allowed, so a
     * maxStages of 2 never shows it.
     */
    private fun isAddIconVisible(state: State) = state.input == Input.COMPLETE && state.maxStages > 2

    /**
     * Only non-null stages count. With maxStages 5, counts 2 to 4 enable the button, and a count
     * of 5 disables it.
     */
    private fun isAddIconEnabled(state: State): Boolean =
        isAddIconVisible(state) && state.stages.filterNotNull().size in 2 until state.maxStages

    private fun bindListeners(view: AddressItem, index: Int) {
        with(view) {
            setOnClickWhileDisabledListener { itemDisableClickListener?.invoke(index) }
            setOnDeleteClickListener { itemDeleteListener?.invoke(index) }
            setOnClickListener { itemClickListener?.invoke(index) }
            setOnInfoClickListener { itemInfoListener?.invoke(index) }
            setOnClearClickListener { itemClearListener?.invoke(index) }
            // Fewer than two filled stages yields the missing-destination error, and a count equal
            // to maxStages yields the complete error. Any other count succeeds. Nothing is
            // reported when no add listener is set.
            setOnAddClickListener {
                addItemClickListener?.let {
                    val result =
                        if (mState.stages.filterNotNull().size < 2) AddResult.Error(R.string.multitappa_missing_destination_dialog_message)
                        else if (mState.stages.filterNotNull().size == mState.maxStages) AddResult.Error(R.string.multitappa_complete_dialog_message)
                        else AddResult.Success
                    it.invoke(result)
                }
            }
        }
    }
}
