/*
 * A list row view that keeps all its display options in one State object and redraws the check
 * mark, icon, price, title, description, divider and disabled overlay from it. Values arrive first
 * from XML attributes, then from the state setter or a restored SavedState. Every path ends in
 * initFromState, which needs binding to be inflated first.
 */
package it.talvelix.ui.view.components

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import it.talvelix.R
import it.talvelix.databinding.ViewListItemWithIconBinding
import kotlinx.parcelize.Parcelize

class ListItemWithIcon
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr) {

        // Assigned first thing in init, before anything reads it.
        private lateinit var binding: ViewListItemWithIconBinding

        // The live values; a fresh State means enabled, no icon (-1) and every other flag off.
        private var currentState: State = State()

        init {
            binding = ViewListItemWithIconBinding.inflate(LayoutInflater.from(context), this)
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.ListItemWithIcon)
            // Indices are positions in the ListItemWithIcon styleable array, and each read falls
            // back to the current State value, so a missing attribute keeps the default.
            currentState.isBold = attributes.getBoolean(0, currentState.isBold)
            currentState.isChecked = attributes.getBoolean(1, currentState.isChecked)
            currentState.isEnabled = attributes.getBoolean(3, currentState.isEnabled)
            currentState.hasDivider = attributes.getBoolean(4, currentState.hasDivider)
            // -1 when the attribute is absent; initFromState treats -1 as no icon.
            currentState.icon = attributes.getResourceId(5, -1)
            currentState.title = attributes.getString(7)
            currentState.description = attributes.getString(2)
            currentState.price = attributes.getString(6)
            // Every read happens before recycle, since a recycled TypedArray must not be used
            // again.
            attributes.recycle()
            initFromState()
        }

        // Callers get a copy, so changes only apply through the setter
        var state: State
            get() = currentState.copy()
            set(value) {
                // Because the getter hands out copies, change a copy and assign it back here to
                // have it drawn.
                currentState = value
                initFromState()
            }

        // Reads through the state getter, so each access works on a fresh copy; calling it again
        // just reapplies the current values.
        fun initFromState() {
            binding.check.visibility = if (state.isChecked) VISIBLE else GONE
            if (state.icon != -1) {
                binding.leftIcon.setImageResource(state.icon)
                binding.leftIcon.visibility = VISIBLE
            } else {
                // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
                binding.leftIcon.visibility = INVISIBLE
            }

            if (state.price.isNullOrEmpty()) {
                binding.rightLabel.visibility = INVISIBLE
            } else {
                binding.rightLabel.text = state.price
                binding.rightLabel.visibility = VISIBLE
            }

            if (state.isBold) {
                // Keeps the current typeface and only changes its style.
                binding.rightLabel.setTypeface(binding.rightLabel.typeface, Typeface.BOLD)
                binding.titleView.setTypeface(binding.titleView.typeface, Typeface.BOLD)
            } else {
                binding.rightLabel.setTypeface(binding.rightLabel.typeface, Typeface.NORMAL)
                binding.titleView.setTypeface(binding.titleView.typeface, Typeface.NORMAL)
            }

            if (state.description.isNullOrEmpty()) {
                binding.descriptionView.visibility = GONE
            } else {
                binding.descriptionView.text = state.description
                binding.descriptionView.visibility = VISIBLE
                // This runs after the isBold branch, so a non-empty description bolds the title
                // even when isBold is false: isBold=false with description "x" gives a bold title
                // and a normal price.
                binding.titleView.setTypeface(binding.titleView.typeface, Typeface.BOLD)
            }

            if (state.title.isNullOrEmpty()) {
                binding.titleView.visibility = INVISIBLE
            } else {
                binding.titleView.text = state.title
                binding.titleView.visibility = VISIBLE
            }

            binding.divider.root.visibility = if (state.hasDivider) VISIBLE else GONE
            binding.disableOverlay.visibility = if (state.isEnabled) GONE else VISIBLE
        }

        // @Parcelize generates the Parcelable code so State can be written into SavedState.
        @Parcelize
        data class State(
            var isBold: Boolean = false,
            var isChecked: Boolean = false,
            var isEnabled: Boolean = true,
            var hasDivider: Boolean = false,
            var icon: Int = -1,
            var title: String? = null,
            var description: String? = null,
            var price: String? = null,
        ) : Parcelable

        // SavedState holds the currentState object itself, not a copy.
        override fun onSaveInstanceState(): Parcelable? {
            return super.onSaveInstanceState().let {
                SavedState(it).also {
                    it.state = currentState
                }
            }
        }

        // Only a SavedState carries row values; any other Parcelable goes straight to the
        // superclass.
        public override fun onRestoreInstanceState(state: Parcelable) {
            if (state is SavedState) {
                super.onRestoreInstanceState(state.superState)
                this.currentState = state.state
                initFromState()
            } else {
                super.onRestoreInstanceState(state)
            }
        }

        class SavedState : View.BaseSavedState {
            var state: State = State()

            /**
             * A null super state becomes EMPTY_STATE because the base constructor rejects null.
             */
            constructor(superState: Parcelable?) : super(superState ?: AbsSavedState.EMPTY_STATE)

            constructor(source: Parcel) : super(source) {
                // If the parcel yields null, the early return leaves the default State.
                this.state = source.readParcelable(State::class.java.classLoader) ?: return
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                super.writeToParcel(out, flags)
                // Written after the superclass fields, the same order the Parcel constructor reads
                // them.
                out.writeParcelable(this.state, 0)
            }

            companion object {
                @JvmField
                val CREATOR =
                    object : Parcelable.Creator<SavedState> {
                        override fun createFromParcel(source: Parcel): SavedState = SavedState(source)
                        override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
                    }
            }
        }
    }
