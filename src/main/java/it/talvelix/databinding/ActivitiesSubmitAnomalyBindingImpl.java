/*
 * Concrete binding that resolves its views through mapBindings, including four views found by id
 * and an included divider layout. It writes nothing to them, because executeBindings only clears
 * the dirty flags. setParkingDetailUiState stores the state for the getter without setting a dirty
 * bit or requesting a rebind.
 */
package it.talvelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;
import it.talvelix.feature.activities.ui.parking.detail.ParkingDetailUiState;

public class ActivitiesSubmitAnomalyBindingImpl extends ActivitiesSubmitAnomalyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 3 to 6, so mapBindings places these views by id rather than
        // by binding tag. The constructor then reads them from those slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description_edittext, 3);
        sViewsWithIds.put(R.id.email_edit, 4);
        sViewsWithIds.put(R.id.submit_button, 5);
        sViewsWithIds.put(R.id.cancel_button, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final it.talvelix.databinding.DividerBinding mboundView11;

    public ActivitiesSubmitAnomalyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots in total: slots 0 and 1 hold the two LinearLayouts, slot 2 the included divider,
        // and slots 3 to 6 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitiesSubmitAnomalyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order maps 6 to cancelButton, 3 to descriptionEdittext, 4 to emailEdit and 5 to
        // submitButton, matching the ids registered above.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (it.talvelix.ui.widgets.OSREditText) bindings[3]
            , (it.talvelix.ui.widgets.OSSemiBEditText) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Wraps slot 2 in a DividerBinding only when that slot holds a view. Otherwise the field
        // is null, which is why it is marked Nullable.
        this.mboundView11 = bindings[2] != null ? it.talvelix.databinding.DividerBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit this binding sets. It just makes hasPendingBindings true
                // until the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setParkingDetailUiState((it.talvelix.feature.activities.ui.parking.detail.ParkingDetailUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParkingDetailUiState(@Nullable ParkingDetailUiState ParkingDetailUiState) {
        // Only stores the field. It does not set a dirty bit, notify a property change or request
        // a rebind.
        this.mParkingDetailUiState = ParkingDetailUiState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no bound expressions, so the pass only clears the flags, which makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parkingDetailUiState
        flag 1 (0x2L): null
    flag mapping end*/
}
