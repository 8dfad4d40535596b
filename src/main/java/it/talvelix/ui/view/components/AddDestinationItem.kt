/*
 * A compound view that shows an optional icon and an address title, and puts an overlay over them
 * while disabled. Everything it shows comes from a single mutable State. That State is first
 * filled from XML attributes, can be replaced through setState, and is redrawn by initFromState
 * after each change. For instance saving, the State is written into a SavedState parcel and read
 * back on restore.
 */
package it.talvelix.ui.view.components

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import it.talvelix.R
import it.talvelix.databinding.ViewAddAddressItemBinding

class AddDestinationItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr:
    Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewAddAddressItemBinding
    private var currentState = State()

    init {
        // Passing this as the parent attaches the inflated layout inside this ConstraintLayout.
        binding = ViewAddAddressItemBinding.inflate(LayoutInflater.from(context), this)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.AddDestinationItem)
        // Indexes 0, 1 and 2 are positions in the AddDestinationItem styleable array, so they must
        // follow its attribute order. Missing values default to disabled, icon -1 and a null
        // title.
        currentState.isEnabled = attributes.getBoolean(0, false)
        currentState.icon = attributes.getResourceId(1, -1)
        currentState.title = attributes.getString(2)
        // Recycling is safe here because all three values have already been copied into
        // currentState.
        attributes.recycle()
        initFromState()
    }

    /**
     * State holds only a Boolean, an Int and a String, so changing the returned copy never changes
     * the view.
     */
    fun getState() = currentState.copy()

    fun setState(state: State) {
        // The caller's object itself is kept, so changing it later does not redraw anything until
        // initFromState runs again.
        currentState = state
        initFromState()
    }

    private fun initFromState() {
        currentState.icon.let {
            // -1 means no icon, e.g. State(icon = -1) hides the ImageView and frees its space with
            // GONE.
            if (it != -1) {
                binding.icon.setImageResource(currentState.icon)
                binding.icon.visibility = View.VISIBLE
            } else {
                binding.icon.visibility = View.GONE
            }
        }
        currentState.title.let {
            // A null or "" title both show an empty address.
            if (!it.isNullOrEmpty()) {
                binding.address.text = currentState.title
            } else {
                binding.address.text = ""
            }
        }
        // The overlay is the inverse of isEnabled: with isEnabled = false it becomes VISIBLE and
        // covers the item.
        binding.disableOverlay.visibility = if (currentState.isEnabled) View.GONE else View.VISIBLE
    }

    override fun onSaveInstanceState(): Parcelable? {
        // A null superState becomes EMPTY_STATE in the SavedState constructor.
        val savedState = SavedState(super.onSaveInstanceState())
        savedState.state = this.currentState

        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // The restored State replaces the current one and is redrawn straight away.
            currentState = state.state
            initFromState()
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    data class State(var isEnabled: Boolean = false, var icon: Int = -1, var title: String? = null ) :
        Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isEnabled) 1 else 0)
            parcel.writeInt(icon)
            parcel.writeString(title)
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                // Arguments are evaluated left to right, so the reads follow the write order
                // isEnabled, icon, title; any nonzero int means enabled.
                return State(parcel.readInt() != 0, parcel.readInt(), parcel.readString())
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }

    }

    class SavedState : BaseSavedState {
        var state: State = State()

        constructor(source: Parcel) : super(source) {
            // If no State can be read, the return leaves the default State() in place.
            state = source.readParcelable(State::class.java.classLoader) ?: return
        }

        constructor(superState: Parcelable?) : super(superState ?: AbsSavedState.EMPTY_STATE)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeParcelable(state, 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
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
