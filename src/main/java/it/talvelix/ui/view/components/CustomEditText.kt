/*
 * Wraps one inflated EditText inside a TextInputLayout and forwards text, input type, IME options,
 * focus targets, filters, validation and the done action to that inner field. The init block
 * applies the inputType, imeOptions and nextFocusDown XML attributes to the inner field, so they
 * work when set on this component in a layout. Saving and restoring state goes through a single
 * SavedState that carries both the layout's own state and its children's states.
 */
package it.talvelix.ui.view.components

import android.content.Context
import android.content.res.TypedArray
import android.os.Parcel
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import com.google.android.material.textfield.TextInputLayout

import io.reactivex.Observable

import it.talvelix.R
import it.talvelix.ui.ext.isValidAndNotEmpty
import it.talvelix.ui.ext.onDone
import it.talvelix.ui.ext.restoreChildViewStates
import it.talvelix.ui.ext.saveChildViewStates

class CustomEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TextInputLayout(context, attrs, defStyleAttr){

    /**
     * Every accessor below works on this field, which is assigned once in init from the inflated
     * layout.
     */
    private val promptEt : EditText

    init {

        // Attaching to this view adds the layout's views as children and returns this view itself,
        // which is why the lookup on the returned root finds the inner field.
        val viewRoot = LayoutInflater.from(context).inflate(R.layout.custom_edittext, this,true)

        promptEt = viewRoot.findViewById(R.id.prompt_et)
        // When an attribute is missing from attrs, the fallback values given to the getters below
        // are used.
        val styledAttributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText)

        // Falls back to plain single-line text input.
        promptEt.inputType = styledAttributes.getInt(R.styleable.CustomEditText_android_inputType,
            InputType.TYPE_CLASS_TEXT)
        // IME_NULL requests no particular editor action.
        promptEt.imeOptions = styledAttributes.getInt(R.styleable.CustomEditText_android_imeOptions, EditorInfo.IME_NULL)
        // Read as a resource reference id; View.NO_ID leaves focus navigation to the default
        // order.
        promptEt.nextFocusDownId = styledAttributes.getResourceId(R.styleable.CustomEditText_android_nextFocusDown, View.NO_ID)
        // Called only after every value has been read, since the array must not be used once
        // recycled.
        styledAttributes.recycle()
    }

    fun getPromptEt() : EditText{
        return promptEt
    }

    fun setText(value : String){
        promptEt.setText(value)
    }
    /**
     * Focus routing set on the wrapper is moved to the inner field, so focus moves on from the
     * field the user actually types in.
     */
    override fun setNextFocusDownId(id : Int){
        promptEt.nextFocusDownId = id
    }

    override fun setNextFocusRightId(id : Int){
        promptEt.nextFocusRightId = id
    }

    fun getText(): String {
        return promptEt.text.toString()
    }

    fun setInputType(inputTypet : Int){
        promptEt.inputType = inputTypet
    }

    fun setImeOptions(imeOptions : Int){
        promptEt.imeOptions = imeOptions
    }

    /**
     * Appends AllCaps to the existing filters instead of replacing them, so a length filter, for
     * example, keeps working; calling this twice adds a second AllCaps.
     */
    fun uppercase(){
        val currentFilters = promptEt.filters
        val newFilters = currentFilters.toMutableList()
        newFilters.add(InputFilter.AllCaps())
        promptEt.filters = newFilters.toTypedArray()
    }

    /**
     * Returns the extension's Observable for the inner field, and min and max are passed through
     * unchanged, including null.
     */
    fun isValidAndNotEmpty(min: Int? = null, max: Int? = null): Observable<Boolean> {
        return promptEt.isValidAndNotEmpty(min, max)
    }

    fun onDone(consumer: () -> Unit) {
        promptEt.onDone { consumer() }
    }

    // Child states are kept inside SavedState rather than under the children's own ids
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable?>) {
        // Only this view's own state is frozen here; its children's states are gathered in
        // onSaveInstanceState instead.
        dispatchFreezeSelfOnly(container);
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable?>) {
        dispatchThawSelfOnly(container);
    }

    override fun onSaveInstanceState(): Parcelable? {
        val state = SavedState(super.onSaveInstanceState());
        // The children's states go into a separate SparseArray held by SavedState.
        state.childrenStates = saveChildViewStates();
        return state;
    }

    protected override fun onRestoreInstanceState(savedState: Parcelable?) {
        // Any other Parcelable is passed to the superclass unchanged.
        if (savedState !is SavedState) {
            super.onRestoreInstanceState(savedState);
            return;
        }

        val state = savedState;
        super.onRestoreInstanceState(state.getSuperState());
        // Null when nothing was saved for the children, in which case they are left as they are.
        if (state.childrenStates != null) {
            restoreChildViewStates(state.childrenStates!!);
        }
    }

    /**
     * Write order is the superclass state followed by the child array, and the Parcel constructors
     * read them back in that same order.
     */
    class SavedState : BaseSavedState {
        var childrenStates: SparseArray<Parcelable>? = null

        constructor(superState: Parcelable?) : super(superState) {}
        constructor(`in`: Parcel) : super(`in`) {
            initState(`in`)
        }

        constructor(`in`: Parcel, loader: ClassLoader?) : super(`in`, loader) {
            initState(`in`)
        }

        private fun initState(`in`: Parcel) {
            // The class loader of SavedState is used to unparcel the child states.
            childrenStates = `in`.readSparseArray(javaClass.classLoader)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeSparseArray(childrenStates)
        }

        companion object {
            /**
             * ClassLoaderCreator lets the framework supply a loader, and the single-argument form
             * passes null.
             */
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState?> =
                object : Parcelable.ClassLoaderCreator<SavedState?> {
                    override fun createFromParcel(`in`: Parcel, loader: ClassLoader?): SavedState? {
                        return SavedState(`in`, loader)
                    }

                    override fun createFromParcel(source: Parcel): SavedState? {
                        return createFromParcel(source, null)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls<SavedState>(size)
                    }
                }
        }
    }
}
