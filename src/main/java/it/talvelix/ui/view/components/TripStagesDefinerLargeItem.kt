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
            // Position 0 is tested first, so a single stage gets the first-stage look; the
            // last-stage branch applies only when there are two or more stages.
            addressItem.state = when (position) {
                0 -> AddressItem.State(
                    isLineVisible = false,
                    iconTint = mState.iconFirstStage,
                    text = mState.placeholderFirstStage,
                    address = tripStageState?.name,
                )
                // With exactly two stages the last row shows no line; three or more show it.
                mState.stages.size - 1 -> AddressItem.State(
                    isLineVisible = mState.stages.size > 2,
                    iconTint = mState.iconLastStage,
                    text = mState.placeholderLastStage,
                    address = tripStageState?.name,
                )
                else -> AddressItem.State(
                    isLineVisible = true,
                    iconTint = mState.iconMiddleStage,
                    text = mState.placeholderMiddleStage,
                    address = tripStageState?.name,
                )
            }

            // The listener receives the index before removal, then initFromState runs again so the
            // recreated rows capture the shifted positions.
            addressItem.setOnDeleteClickListener {
                itemDeleteListener?.invoke(position)
                mState.stages.removeAt(position)
                initFromState()
            }
            addressItem.setOnClickListener {
                itemClickListener?.invoke(position)
            }

            addRow(addressItem)
        }

        // The add row is omitted once maxStages is reached; while any stage is still null it is
        // built with the add control hidden.
        if (mState.stages.size < mState.maxStages) {
            val addDestinationItem = AddDestinationItem(context)
            addDestinationItem.state = AddDestinationItem.State(
                isAddVisible = mState.stages.all { it != null },
                iconTint = mState.iconCtaAddStage,
                text = mState.textCtaAddStage,
            )
            addDestinationItem.setOnClickListener {
                addItemClickListener?.invoke(AddResult.Success)
            }

            addRow(addDestinationItem)
        }
    }
}
