/*
 * Shows a selectable row made of an optional icon loaded with Glide, a check mark and a title, all
 * driven by a State value. Assigning state stores the new value and redraws the views at once
 * through initFromState. Reading it returns a copy, so editing the returned object changes nothing
 * until it is assigned back. On save the current State is parcelled inside SavedState, and on
 * restore it is assigned through the setter again, which redraws the row.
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

import it.talvelix.databinding.ViewFleetRadioButtonBinding
import it.talvelix.utility.GlideApp

class FleetRadioButton : ConstraintLayout{

    private lateinit var binding : ViewFleetRadioButtonBinding

    /**
     * The copy is a data-class copy of a Boolean and two Strings, so the stored value can't be
     * changed from outside.
     */
    var state : State = State()
        get()  = field.copy()
        set(value){
            field = value
            initFromState()
        }

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflating with this as the parent places the bound views inside this layout.
        binding = ViewFleetRadioButtonBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Each read of state makes a fresh copy. A missing icon URL or title makes that view INVISIBLE
     * so its space is kept, while an unchecked state hides the check with GONE; for example,
     * State(false, null, "A") shows only the title.
     */
    fun initFromState(){
        if(!state.iconUrl.isNullOrEmpty()) {
            // The image is shown as loaded, with no transformation and no animation.
            GlideApp.with(this).load(state.iconUrl).dontTransform()
                .dontAnimate().into(binding.leftIcon)
            binding.leftIcon.visibility = View.VISIBLE
        }
        else binding.leftIcon.visibility = View.INVISIBLE

        binding.check.visibility = if(state.isChecked) View.VISIBLE else View.GONE

        // Hiding the title leaves its previous text in the view.
        if(state.title.isNullOrEmpty()) binding.titleView.visibility = View.INVISIBLE
        else{
            binding.titleView.text = state.title
            binding.titleView.visibility = View.VISIBLE
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)

        savedState.state = state
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState);

        // The setter also refreshes the views
        this.state = state.state
    }

    /**
     * Parcel order is isChecked as 1 or 0, then iconUrl, then title, and the Parcel constructor
     * reads them in that same order.
     */
    data class State(var isChecked : Boolean = false, var iconUrl: String? = null, var title : String? = null) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isChecked) 1 else 0)
            parcel.writeString(iconUrl)
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return State(parcel)
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    class SavedState : BaseSavedState{
        var state : State = State()
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeParcelable(state, 0)
        }

        constructor(source : Parcel) : super(source){
            // If no State was written, the default State() is kept.
            val state = source.readParcelable<State>(State::class.java.classLoader) ?: return
            this.state = state
        }

        /**
         * A null superState is replaced with EMPTY_STATE because the base constructor rejects
         * null.
         */
        constructor(superState: Parcelable?) : super(superState ?: AbsSavedState.EMPTY_STATE)

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(source: Parcel): SavedState {
                return SavedState(source)
            }

            override fun newArray(size: Int): Array<FleetRadioButton.SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
