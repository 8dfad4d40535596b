/*
 * A vertical LinearLayout base that keeps a list of trip stages, plus icons, placeholders, a stage
 * limit and an input mode, in a parcelable State filled from XML attributes at construction. Every
 * change of state, whether on attach, through the state setter or after a restore, funnels into
 * initFromState, which subclasses can extend and which clears all child views before rows are
 * added again with addRow. Click, delete and add listeners are stored in protected fields. State
 * survives recreation inside SavedState, so its parcel write and read order must match field for
 * field.
 */
package it.talvelix.ui.view.components

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState
import android.view.View
import android.widget.LinearLayout
import it.talvelix.R

abstract class TripStagesDefinerItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {

    enum class Input {
        DEPARTURE, DESTINATION_DISABLED, COMPLETE
    }

    /**
     * Icon ids default to -1, the same fallback getResourceId is given in init, so -1 marks an
     * icon not set in XML.
     */
    data class State(
            var maxStages: Int = 5,
            var iconFirstStage: Int = -1,
            var iconMiddleStage: Int = -1,
            var iconLastStage: Int = -1,
            var iconCtaAddStage: Int = -1,
            var placeholderFirstStage: String? = null,
            var placeholderMiddleStage: String? = null,
            var placeholderLastStage: String? = null,
            var textCtaAddStage: String? = null,
            var stages: MutableList<Stage?> = ArrayList(),
            var input: Input = Input.COMPLETE) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order here must match createFromParcel exactly. Stages are written as a count, then a
         * 0/1 presence flag per slot followed by the stage's fields; for example [Stage("A"),
         * null] becomes 2, 1, "A", 0, 1, 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(maxStages)
            parcel.writeInt(iconFirstStage)
            parcel.writeInt(iconMiddleStage)
            parcel.writeInt(iconLastStage)
            parcel.writeInt(iconCtaAddStage)
            parcel.writeString(placeholderFirstStage)
            parcel.writeString(placeholderMiddleStage)
            parcel.writeString(placeholderLastStage)
            parcel.writeString(textCtaAddStage)
            parcel.writeInt(stages.size)
            stages.forEach { elem: Stage? ->
                if (elem == null)
                    parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    elem.writeToParcel(parcel, flags)
                }
            }
            // Stored by constant name and read back with valueOf, so a name no longer in Input
            // makes reading throw.
            parcel.writeString(input.name)
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                // Arguments are positional and consume the parcel in the same sequence
                // writeToParcel produced.
                return State(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        MutableList(parcel.readInt()) {
                            // A 0 flag restores a null slot; otherwise the Stage's own fields
                            // follow immediately in the parcel.
                            if (parcel.readInt() == 0)
                                null
                            else
                                Stage.CREATOR.createFromParcel(parcel)
                        },
                        Input.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Stage(var name: String, var hasInfo: Boolean = false, var confirmed: Boolean = true) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeInt(if (hasInfo) 1 else 0)
            parcel.writeInt(if (confirmed) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Stage> {
            override fun createFromParcel(parcel: Parcel): Stage {
                // Booleans travel as ints, any nonzero meaning true; a null name in the parcel
                // throws on the non-null assertion.
                return Stage(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Stage?> {
                return arrayOfNulls(size)
            }
        }

    }

    sealed class AddResult {
        object Success : AddResult()
        /**
         * Carries an Int code whose meaning is left to the code that creates it.
         */
        data class Error(val error: Int) : AddResult()
    }

    protected var mState = State()

    private val itemHeight: Int

    init {

        orientation = VERTICAL

        with(context.obtainStyledAttributes(attrs, R.styleable.TripStagesDefinerItem)) {
            mState.maxStages = getInt(R.styleable.TripStagesDefinerItem_tste_max_stages, 5)
            // The XML integer is used as an Input ordinal; the default 1 selects
            // DESTINATION_DISABLED, and an out-of-range value such as 7 falls back to COMPLETE.
            mState.input =
                    Input.values().getOrNull(getInt(R.styleable.TripStagesDefinerItem_tste_input,
                            1)) ?: Input.COMPLETE
            mState.iconFirstStage = getResourceId(R.styleable.TripStagesDefinerItem_tste_icon_first_stage, -1)
            mState.iconMiddleStage = getResourceId(R.styleable.TripStagesDefinerItem_tste_icon_middle_stage, -1)
            mState.iconLastStage = getResourceId(R.styleable.TripStagesDefinerItem_tste_icon_last_stage, -1)
            mState.iconCtaAddStage = getResourceId(R.styleable.TripStagesDefinerItem_tste_icon_cta_add, -1)
            mState.placeholderFirstStage = getString(R.styleable.TripStagesDefinerItem_tste_text_edit_first_stage)
            mState.placeholderMiddleStage = getString(R.styleable.TripStagesDefinerItem_tste_text_edit_middle_stage)
            mState.placeholderLastStage = getString(R.styleable.TripStagesDefinerItem_tste_text_edit_last_stage)
            mState.textCtaAddStage = getString(R.styleable.TripStagesDefinerItem_tste_text_cta_add)
            // Releases the TypedArray, so it must come after every read above.
            recycle()
        }

        // Dimension is truncated to whole pixels and used as the height of every row added through
        // addRow.
        itemHeight = context.resources.getDimension(R.dimen.row_height).toInt()
    }

    protected var itemClickListener: ((pos: Int) -> Unit)? = null

    protected var itemDeleteListener: ((pos: Int) -> Unit)? = null

    protected var addItemClickListener: ((result: AddResult) -> Unit)? = null

    /**
     * Rebuilding here means state assigned before the view was attached still gets rendered.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initFromState()
    }

    fun setAddressClickListener(listener: ((pos: Int) -> Unit)?) {
        itemClickListener = listener
    }

    fun setAddressDeleteListener(listener: ((pos: Int) -> Unit)?) {
        itemDeleteListener = listener
    }

    fun setAddAddressClickListener(listener: ((result: AddResult) -> Unit)?) {
        addItemClickListener = listener
    }

    /**
     * Reads return a shallow data-class copy, so the stages list inside it is the same list the
     * view holds.
     */
    var state: State
        get() = mState.copy()
        set(value) {
            // The assigned object itself becomes the live state; it is not copied.
            mState = value
            initFromState()
        }

    open fun initFromState() {
        // Always start with at least two empty stages
        if (mState.stages.isEmpty()) {
            // An empty list becomes [null, null]; a list that already has one or more stages is
            // left unchanged.
            mState.stages.add(null)
            mState.stages.add(null)
        }
        // Clearing first keeps repeated calls from stacking duplicate rows.
        removeAllViews()
    }

    protected fun addRow(row: View) {
        // Rows fill the width and have the fixed height computed in init.
        addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight))
    }

    override fun onSaveInstanceState(): Parcelable? {
        // The live state object is placed in the wrapper by reference.
        return SavedState(super.onSaveInstanceState()).also {
            it.state = mState
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        (state as? SavedState)?.run {
            super.onRestoreInstanceState(superState)
            mState = this.state
            initFromState()
        } ?: super.onRestoreInstanceState(state)
    }

    class SavedState : BaseSavedState {
        var state = State()

        /**
         * AbsSavedState rejects a null superState, so EMPTY_STATE is substituted.
         */
        constructor(superState: Parcelable?) : super(superState ?: AbsSavedState.EMPTY_STATE) {}

        constructor(source: Parcel) : super(source) {
            // If the parcel yields null, the default State() assigned at declaration is kept.
            this.state = source.readParcelable(State::class.java.classLoader) ?: return
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // Written after the superclass data so the Parcel constructor reads it in the same
            // order.
            out.writeParcelable(state, 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object :
                    Parcelable.Creator<SavedState> {
                override fun createFromParcel(`in`: Parcel): SavedState {
                    return SavedState(`in`)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
