/*
 * Builds one AddressItem row per trip stage and appends an add-destination row while there are
 * fewer stages than mState.maxStages. Each row's icon and placeholder depend on its position.
 * Deleting a row changes mState.stages and calls initFromState again, so mState is the single
 * source every rebuild reads.
 */
package it.talvelix.ui.view.components

import android.content.Context
import android.util.AttributeSet

class TripStagesDefinerLargeItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TripStagesDefinerItem(context, attrs, defStyleAttr) {

    override fun initFromState() {
        super.initFromState()

        mState.stages.forEachIndexed { position, tripStageState ->
            val addressItem = AddressItem(context)
            // The branches are tried in order, so a single stage at position 0 gets the
            // first-stage icon and placeholder, never the last-stage ones; with three stages,
            // index 1 gets the middle ones.
            addressItem.state = when (position) {
                0 -> AddressItem.State(
                    icon = mState.iconFirstStage,
                    placeholder = mState.placeholderFirstStage,
                    address = tripStageState?.name,
                )
                mState.stages.size - 1 -> AddressItem.State(
                    icon = mState.iconLastStage,
                    placeholder = mState.placeholderLastStage,
                    address = tripStageState?.name,
                )
                else -> AddressItem.State(
                    icon = mState.iconMiddleStage,
                    placeholder = mState.placeholderMiddleStage,
                    address = tripStageState?.name,
                )
            }

            addressItem.setOnDeleteClickListener {
                // The listener runs before removeAt, so it still sees the deleted stage at that
                // index.
                itemDeleteListener?.invoke(position)
                mState.stages.removeAt(position)
                initFromState()
            }
            addressItem.setOnClickListener {
                itemClickListener?.invoke(position)
            }

            addRow(addressItem)
        }

        if (mState.stages.size < mState.maxStages) {
            val addDestinationItem = AddDestinationItem(context)
            addDestinationItem.setState(AddDestinationItem.State(
                isEnabled = mState.stages.all { it != null },
                icon = mState.iconCtaAddStage,
                title = mState.textCtaAddStage,
            ))
            addDestinationItem.setOnClickListener {
                addItemClickListener?.invoke(AddResult.Success)
            }

            addRow(addDestinationItem)
        }
    }
}
