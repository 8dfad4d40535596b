/*
 * A vertical list of radio rows whose content comes entirely from a parcelable State. Setting
 * state, selecting an id, attaching to a window or restoring saved state all lead to
 * initFromState, which discards every child and builds one FleetRadioButton per entry at 52dp
 * height. Clicking a row calls select, which rewrites the selected flags in the shared list and
 * rebuilds the rows. SavedState parcels the State after the superclass data, so it survives
 * recreation.
 */
package it.talvelix.ui.view.components

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState
import android.view.View
import android.widget.LinearLayout
import it.talvelix.ui.ext.click
import it.talvelix.utility.Utils
import kotlinx.parcelize.Parcelize

class FleetRadioGroupItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var mState: State = State()

    init {
        orientation = VERTICAL
    }

    var state: State
        get() = mState.copy()
        set(value) {
            mState = value
            initFromState()
        }

    val selected: String?
        get() = mState.radios.firstOrNull { it.selected }?.id

    fun initFromState() {
        // Clearing first keeps repeated rebuilds from stacking duplicate rows.
        removeAllViews()
        mState.radios.forEach { radioData ->
            addView(
                buildRadio(radioData), LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    Utils.dp2px(context, 52)
                )
            )
        }
    }

    private fun buildRadio(radioData: FleetRadioData): View {
        return FleetRadioButton(context).apply {
            state = FleetRadioButton.State(radioData.selected, radioData.iconUrl, radioData.name)
            click {
                select(radioData.id)
            }
        }
    }

    fun select(id: String) {
        // With a selected and b not, select("b") yields a=false and b=true. An unknown id
        // deselects every entry.
        mState.radios.forEach {
            it.selected = it.id == id
        }
        initFromState()
    }

    @Parcelize
    data class FleetRadioData(
        var id: String,
        var name: String,
        var iconUrl: String,
        var selected: Boolean,
        ) : Parcelable

    @Parcelize
    data class State(
        var radios: List<FleetRadioData> = listOf()
    ) : Parcelable

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()).apply {
            state = mState
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Any other Parcelable is passed straight to the superclass without touching mState.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            mState = state.state
            initFromState()
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initFromState()
    }

    class SavedState : BaseSavedState {
        var state: State = State()

        /**
         * A null super state becomes EMPTY_STATE so the base class always receives a non-null
         * value.
         */
        constructor(superState: Parcelable?) : super(superState ?: AbsSavedState.EMPTY_STATE)

        constructor(source: Parcel) : super(source) {
            // keeps the empty default state when nothing was stored
            state = source.readParcelable(State::class.java.classLoader) ?: return
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // Written after the superclass data, matching the read order in the Parcel
            // constructor.
            out.writeParcelable(state, 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
