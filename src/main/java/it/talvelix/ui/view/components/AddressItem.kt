/*
 * Shows an address row with an optional leading icon, add button, info button, delete/clear button
 * and an overlay that covers the row when it is disabled. All display comes from one mutable State
 * held in currentState. XML attributes fill it in init, the state setter replaces it, and
 * restoring a SavedState reloads it; each of these then calls initFromState, which sets
 * visibility, colours, text, backgrounds and click handlers from that state. Clicks go to optional
 * callbacks registered through the setters, and State is parcelled inside SavedState so it
 * survives view state saving and restoring.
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
import androidx.core.content.ContextCompat
import it.talvelix.R
import it.talvelix.databinding.ViewAddressItemBinding
import it.talvelix.ui.ext.click

class AddressItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each callback stays null until its setter is called and is invoked with ?., so a click on a
     * button with no callback does nothing.
     */
    private var onClickWhileDisabledListener: (() -> Unit)? = null
    private var onDeleteClickListener: (() -> Unit)? = null
    private var onInfoClickListener: (() -> Unit)? = null
    private var onAddClickListener: (() -> Unit)? = null
    private var onClearClickListener: (() -> Unit)? = null

    private lateinit var binding: ViewAddressItemBinding
    /**
     * Every change here only shows on screen after initFromState runs again.
     */
    private var currentState: State = State()

    init {
        binding = ViewAddressItemBinding.inflate(LayoutInflater.from(context), this  )
        val styledAttributes = context.obtainStyledAttributes(attrs,
            R.styleable.AddressItem, 0, 0)

        // Indices into R.styleable.AddressItem
        currentState.isEnable = styledAttributes.getBoolean(4, true)
        // These numeric indices must match each attribute's position in the styleable array; if
        // the attributes are reordered, the wrong values are read. Defaults leave the item enabled
        // and valid, with every other flag off.
        currentState.addEnable = styledAttributes.getBoolean(0, false)
        currentState.hasInfo = styledAttributes.getBoolean(5, false)
        currentState.isValid = styledAttributes.getBoolean(8, true)
        currentState.canDelete = styledAttributes.getBoolean(3, false)
        currentState.canClear = styledAttributes.getBoolean(2, false)

        // -1 means no resource was given, and initFromState then hides the matching image view.
        currentState.icon = styledAttributes.getResourceId(6, -1)
        currentState.addIcon = styledAttributes.getResourceId(7, -1)

        currentState.placeholder = styledAttributes.getString(9)
        currentState.address = styledAttributes.getString(1)

        // All reads must happen before recycle, because the TypedArray cannot be used after it is
        // recycled.
        styledAttributes.recycle()

        initFromState()
    }

    /**
     * The getter returns a copy, so changing it has no effect until it is assigned back, e.g. val
     * s = item.state; s.address = "x"; item.state = s.
     */
    var state: State
        get() = currentState.copy()
        set(value) {
            // The passed instance itself is kept, so later changes to it alter currentState
            // without a redraw.
            currentState = value
            initFromState()
        }

    fun setOnClickWhileDisabledListener(onClickListener: () -> Unit)
    {
        this.onClickWhileDisabledListener = onClickListener
    }

    fun setOnDeleteClickListener(onClickListener: () -> Unit)
    {
        this.onDeleteClickListener = onClickListener
    }

    fun setOnClearClickListener(onClickListener: () -> Unit)
    {
        this.onClearClickListener = onClickListener
    }

    fun setOnInfoClickListener(onClickListener: () -> Unit)
    {
        this.onInfoClickListener = onClickListener
    }

    fun setOnAddClickListener(onClickListener: () -> Unit)
    {
        this.onAddClickListener = onClickListener
    }

    /**
     * Can be called any number of times, because each call sets every visibility, colour and
     * background again and replaces each click handler.
     */
    private fun initFromState() {
        //Icon
        if (currentState.icon != -1) {
            binding.icon.setImageResource(currentState.icon)
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
        }

        //Add Icon
        if (currentState.addIcon != -1) {
            binding.add.setImageResource(currentState.addIcon)
            // addEnable only picks the tint; the add click below still fires when it is false.
            if(currentState.addEnable)
                binding.add.setColorFilter(ContextCompat.getColor(context, R.color.dark_grey))
            else
                binding.add.setColorFilter( ContextCompat.getColor(context,R.color.talvelix_gray_pangramma))
            binding.add.visibility = View.VISIBLE
        } else {
            binding.add.visibility = View.GONE
        }

        // An empty address counts as missing, so the placeholder is shown in the hint colour, or
        // the text is cleared when there is no placeholder.
        if (!currentState.address.isNullOrEmpty()) {
            binding.address.setText(currentState.address)
            binding.address.setTextColor(ContextCompat.getColor(context, R.color.dark_grey))
        } else {
            if(!currentState.placeholder.isNullOrEmpty()) {
                binding.address.setTextColor(ContextCompat.getColor(context, R.color.light_hint))
                binding.address.text = currentState.placeholder
            } else {
                binding.address.text = ""
            }
        }

        // hasInfo takes priority over delete: the info button replaces the delete button, and
        // isValid only picks the background in this branch.
        if (currentState.hasInfo) {
            if(currentState.isValid)
                binding.address.background = ContextCompat.getDrawable(context, R.drawable.background_address)
            else
                binding.address.background = ContextCompat.getDrawable(context, R.drawable.background_pickup_point)
            binding.info.visibility = View.VISIBLE
            binding.delete.visibility = View.GONE
        } else {
            binding.address.background = ContextCompat.getDrawable(context, R.drawable.background_address)
            binding.info.visibility = View.GONE
            // Here only null counts as no address, so canClear with address "" shows the delete
            // button while the placeholder is on screen.
            if(currentState.canDelete || (currentState.canClear && currentState.address != null)) {
                binding.delete.visibility = View.VISIBLE
            } else {
                binding.delete.visibility = View.GONE
            }
        }


        // The visible overlay sits over the row and takes its clicks, sending them to
        // onClickWhileDisabledListener instead.
        binding.disableOverlay.visibility = if (currentState.isEnable) View.GONE else View.VISIBLE
        binding.disableOverlay.click {
            onClickWhileDisabledListener?.invoke()
        }
        binding.info.click {
            onInfoClickListener?.invoke()
        }
        binding.add.click {
            onAddClickListener?.invoke()
        }
        binding.delete.click {
            // canDelete takes priority over canClear. Clearing sets address to null and redraws
            // before calling the callback, so the callback sees the cleared state.
            if(currentState.canDelete) {
                onDeleteClickListener?.invoke()
            } else if(currentState.canClear && currentState.address != null) {
                currentState.address = null
                initFromState()
                onClearClickListener?.invoke()
            }
        }
    }

    /**
     * The live currentState object is stored, not a copy.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val savedState = SavedState(super.onSaveInstanceState())
        savedState.state = currentState
        return savedState
    }

    /**
     * A Parcelable that is not a SavedState goes straight to the superclass, and currentState is
     * left as it is.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            this.currentState = state.state
            initFromState()
        } else
            super.onRestoreInstanceState(state)
    }

    class SavedState: BaseSavedState {
        var state: State = State()

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // State is written as a nested Parcelable, so the constructor below must read it back
            // with State's class loader.
            out.writeParcelable(state, 0)
        }

        constructor(source: Parcel): super(source) {
            // If the parcel holds no State, the default State() is kept.
            val tmp = source.readParcelable<State>(State::class.java.classLoader) ?: return
            state = tmp
        }

        /**
         * A null superState is replaced with EMPTY_STATE because AbsSavedState rejects null.
         */
        constructor(superState: Parcelable?) : super(superState ?: AbsSavedState.EMPTY_STATE) {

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

    /**
     * The field order matters: writeToParcel writes the fields in this order, and createFromParcel
     * passes them to this constructor by position.
     */
    data class State(
        var canClear:  Boolean = false,
        var canDelete: Boolean = false,
        var hasInfo:   Boolean = false,
        var isValid:   Boolean = true,
        var addEnable: Boolean = false,
        var isEnable:  Boolean = true,
        var addIcon:   Int     = -1,
        var icon:      Int     = -1,
        var placeholder: String? = null,
        var address: String? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Booleans are written as 1 or 0, and reading treats any value other than 0 as true.
            parcel.writeInt(if (canClear) 1 else 0)
            parcel.writeInt(if (canDelete) 1 else 0)
            parcel.writeInt(if (hasInfo) 1 else 0)
            parcel.writeInt(if (isValid) 1 else 0)
            parcel.writeInt(if (addEnable) 1 else 0)
            parcel.writeInt(if (isEnable) 1 else 0)
            parcel.writeInt(addIcon)
            parcel.writeInt(icon)
            parcel.writeString(placeholder)
            parcel.writeString(address)
        }

        companion object CREATOR : Parcelable.Creator<State> {
            /**
             * Values are read in the exact order writeToParcel wrote them. Swapping two reads of
             * the same type would pass the wrong value without any error.
             */
            override fun createFromParcel(parcel: Parcel): State {
                return State(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            /**
             * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
             */
            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }
}
