/*
 * Concrete binding for the code-entry screen. It maps an 18-slot view array, holds the included
 * toolbar binding, and turns a Maas4ItalyUiState into the confirm button's enabled state, the
 * visibility of an inner title and a skip link, and the selected-city text. The state setter ORs
 * in a dirty bit and requests a rebind. executeBindings later copies and clears the bits under the
 * lock, reads the state only when its bit or the full-invalidate bit is set, writes the views, and
 * then runs the toolbar's pending bindings. invalidateAll and setLifecycleOwner are forwarded to
 * the toolbar as well.
 */
package it.talvelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.talvelix.R;

public class Maas4italyEnterCodeFragmentBindingImpl extends Maas4italyEnterCodeFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // Slot 0, the root, includes toolbar_back at slot 8. Slots 9 to 17 come from the id table
        // below. Slots 1 to 7 are not in either table, and together these fill all 18 slots.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back"},
            new int[] {8},
            new int[] {it.talvelix.R.layout.toolbar_back});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.imageview, 10);
        sViewsWithIds.put(R.id.description, 11);
        sViewsWithIds.put(R.id.layout_city, 12);
        sViewsWithIds.put(R.id.editText_code, 13);
        sViewsWithIds.put(R.id.left_logo_1, 14);
        sViewsWithIds.put(R.id.right_logo_1, 15);
        sViewsWithIds.put(R.id.left_logo_2, 16);
        sViewsWithIds.put(R.id.right_logo_2, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final it.talvelix.databinding.DividerBinding mboundView11;
    @Nullable
    private final it.talvelix.databinding.DividerBinding mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;

    public Maas4italyEnterCodeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private Maas4italyEnterCodeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the included toolbar, which onFieldChange receives as local
        // field 0.
        super(bindingComponent, root, 1
            , (it.talvelix.ui.widgets.OSSemiBButton) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (it.talvelix.databinding.ToolbarBackBinding) bindings[8]
            );
        // Tags on views located through the mapping are reset to null, so the binding does not
        // leave its markers on them.
        this.confirmButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The two divider includes in slots 6 and 7 are plain Views, wrapped only when present.
        // executeBindings never writes to them.
        this.mboundView11 = (bindings[6] != null) ? it.talvelix.databinding.DividerBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView12 = (bindings[7] != null) ? it.talvelix.databinding.DividerBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.skipButton.setTag(null);
        this.textViewSelectedCity.setTag(null);
        // Registers the toolbar as a contained binding, so its property changes reach
        // onFieldChange as local field 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. Every branch in executeBindings tests 0x6, so
                // this bit alone refreshes all state-driven views, even when the state is null.
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own dirty bits, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, because executeBindings
        // also runs the toolbar's bindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the variable id of the UI state. Any other id returns false, which tells the caller
        // the variable does not belong to this layout.
        if (8 == variableId) {
            setMaas4ItalyUiState((it.talvelix.feature.maas4italy.ui.Maas4ItalyUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMaas4ItalyUiState(@Nullable it.talvelix.feature.maas4italy.ui.Maas4ItalyUiState Maas4ItalyUiState) {
        this.mMaas4ItalyUiState = Maas4ItalyUiState;
        synchronized(this) {
            // 0x2 marks the UI state as changed. The bit is set before the notification and the
            // rebind request, so the next executeBindings is sure to see it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar observes with the same lifecycle owner as this
        // binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((it.talvelix.databinding.ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(it.talvelix.databinding.ToolbarBackBinding ToolbarBack, int fieldId) {
        // Only a change to the whole toolbar object (field id 0) sets bit 0x1 and returns true;
        // changes to single properties return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int maas4ItalyUiStateShowInnerTitleViewVISIBLEViewGONE = 0;
        java.lang.String maas4ItalyUiStateSelectedCityName = null;
        boolean maas4ItalyUiStateConfirmEnabled = false;
        it.talvelix.feature.maas4italy.ui.CityUiState maas4ItalyUiStateSelectedCity = null;
        boolean maas4ItalyUiStateSelectedCityNotNull = false;
        int maas4ItalyUiStateShowSkipViewVISIBLEViewGONE = 0;
        java.lang.String selectedCityText = null;
        boolean maas4ItalyUiStateShowInnerTitle = false;
        boolean maas4ItalyUiStateShowSkip = false;

        // The bits are copied and reset in one locked step. A setter that runs during this pass
        // sets fresh bits for a later pass, and those bits are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.talvelix.feature.maas4italy.ui.Maas4ItalyUiState maas4ItalyUiState = mMaas4ItalyUiState;
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null state the defaults stay in place: confirm disabled, title and skip
                // GONE, and city null, so the prompt string is shown.
                if (maas4ItalyUiState != null) {
                    // read maas4ItalyUiState.showInnerTitle
                    maas4ItalyUiStateShowInnerTitle = maas4ItalyUiState.getShowInnerTitle();
                    // read maas4ItalyUiState.showSkip
                    maas4ItalyUiStateShowSkip = maas4ItalyUiState.getShowSkip();
                    // read maas4ItalyUiState.selectedCity
                    maas4ItalyUiStateSelectedCity = maas4ItalyUiState.getSelectedCity();
                    // read maas4ItalyUiState.confirmEnabled
                    maas4ItalyUiStateConfirmEnabled = maas4ItalyUiState.getConfirmEnabled();
                }
            if ((dirtyFlags & 0x6L) != 0) {
                if(maas4ItalyUiStateShowInnerTitle) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(maas4ItalyUiStateShowSkip) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read maas4ItalyUiState.showInnerTitle ? View.VISIBLE : View.GONE
            maas4ItalyUiStateShowInnerTitleViewVISIBLEViewGONE = ((maas4ItalyUiStateShowInnerTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read maas4ItalyUiState.showSkip ? View.VISIBLE : View.GONE
            maas4ItalyUiStateShowSkipViewVISIBLEViewGONE = ((maas4ItalyUiStateShowSkip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read maas4ItalyUiState.selectedCity != null
            maas4ItalyUiStateSelectedCityNotNull = (maas4ItalyUiStateSelectedCity) != (null);
            // Bit 0x10, set only when a city exists, gates reading its name below. In the null
            // case bit 0x8 is set and the name is never read.
            if ((dirtyFlags & 0x6L) != 0) {
                if(maas4ItalyUiStateSelectedCityNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Only reached when a city is present, so getName is not called on null.
        if ((dirtyFlags & 0x10L) != 0) {

                if (maas4ItalyUiStateSelectedCity != null) {
                    // read maas4ItalyUiState.selectedCity.name
                    maas4ItalyUiStateSelectedCityName = maas4ItalyUiStateSelectedCity.getName();
                }
        }
        // For example, a selected city named "Rome" shows "Rome", and a null city shows the
        // maas4italy_select string taken from the text view's resources. If a city exists but its
        // name is null, the text is set to null.
        if ((dirtyFlags & 0x6L) != 0) {

                // read maas4ItalyUiState.selectedCity != null ? maas4ItalyUiState.selectedCity.name : textViewSelectedCity.resources.getString(R.string.maas4italy_select)
                selectedCityText = ((maas4ItalyUiStateSelectedCityNotNull) ? (maas4ItalyUiStateSelectedCityName) : (textViewSelectedCity.getResources().getString(R.string.maas4italy_select)));
        }
        // All four views are written together whenever the state bit or the full-invalidate bit is
        // set. A toolbar-only change (0x1) skips them and only reaches the toolbar call below.
        if ((dirtyFlags & 0x6L) != 0) {

            this.confirmButton.setEnabled(maas4ItalyUiStateConfirmEnabled);
            this.mboundView2.setVisibility(maas4ItalyUiStateShowInnerTitleViewVISIBLEViewGONE);
            this.skipButton.setVisibility(maas4ItalyUiStateShowSkipViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSelectedCity, selectedCityText);
        }
        // Runs the toolbar's pending bindings after this layout's own, on every pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): maas4ItalyUiState
        flag 2 (0x4L): null
        flag 3 (0x8L): maas4ItalyUiState.selectedCity == null
        flag 4 (0x10L): maas4ItalyUiState.selectedCity != null
        flag 5 (0x20L): maas4ItalyUiState.showSkip false
        flag 6 (0x40L): maas4ItalyUiState.showSkip true
        flag 7 (0x80L): maas4ItalyUiState.showInnerTitle false
        flag 8 (0x100L): maas4ItalyUiState.showInnerTitle true
    flag mapping end*/
}
