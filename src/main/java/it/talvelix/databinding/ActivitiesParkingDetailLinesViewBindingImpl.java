/*
 * Concrete binding that copies six string fields of ParkingDetailUiState into the TextViews.
 * Setting the state sets a bit in mDirtyFlags and requests a rebind, and invalidateAll does the
 * same with its own bit. executeBindings later takes and clears those bits under the lock, reads
 * the state's getters once if the state is non-null, and writes each value with
 * TextViewBindingAdapter.setText. Every access to mDirtyFlags is synchronized on this, since
 * setters and the binding pass may run at different times.
 */
package it.talvelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitiesParkingDetailLinesViewBindingImpl extends ActivitiesParkingDetailLinesViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitiesParkingDetailLinesViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 7 slots, one for each tagged view. No
        // included layouts or id-only views are mapped, because both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitiesParkingDetailLinesViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false. The slots map as follows: 1 is addressTv, 2
        // vehicleDetailTv, 3 timeTv, 4 rateTv, 5 paymentTv, 6 paymentValueTv.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each view, so the views no longer carry
        // binding markers.
        this.addressTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentTv.setTag(null);
        this.paymentValueTv.setTag(null);
        this.rateTv.setTag(null);
        this.timeTv.setTag(null);
        this.vehicleDetailTv.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Forces a first full pass so the views are written even before any state is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in, which drops a pending 0x1. That does not
                // matter, because executeBindings tests 0x3 and either bit triggers the same full
                // rewrite of all six views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this returns true until the first executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the same variable id that setParkingDetailUiState notifies. Any other id returns
        // false to signal the variable was not accepted, and a non-ParkingDetailUiState value with
        // id 9 throws ClassCastException at the cast.
        if (9 == variableId) {
            setParkingDetailUiState((it.talvelix.feature.activities.ui.parking.detail.ParkingDetailUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParkingDetailUiState(@Nullable it.talvelix.feature.activities.ui.parking.detail.ParkingDetailUiState ParkingDetailUiState) {
        // The field is written outside the lock, and only the dirty bit below is set under it.
        this.mParkingDetailUiState = ParkingDetailUiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 9 before the rebind request, so observers see the change
        // even if the rebind is deferred.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags in one locked step. A setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String parkingDetailUiStatePaymentMethod = null;
        java.lang.String parkingDetailUiStateCost = null;
        // Reads the field once, so all six getters use the same state object even if the setter
        // replaces it mid-pass.
        it.talvelix.feature.activities.ui.parking.detail.ParkingDetailUiState parkingDetailUiState = mParkingDetailUiState;
        java.lang.String parkingDetailUiStateZone = null;
        java.lang.String parkingDetailUiStateVehicle = null;
        java.lang.String parkingDetailUiStateRate = null;
        java.lang.String parkingDetailUiStateDate = null;

        // For example, after setParkingDetailUiState alone, dirtyFlags is 0x1, and 0x1 & 0x3 is
        // nonzero. After invalidateAll it is 0x2, and 0x2 & 0x3 is also nonzero. Both cases read
        // the state.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state the getters are skipped and all six strings stay null, so
                // every TextView receives null text below.
                if (parkingDetailUiState != null) {
                    // read parkingDetailUiState.paymentMethod
                    parkingDetailUiStatePaymentMethod = parkingDetailUiState.getPaymentMethod();
                    // read parkingDetailUiState.cost
                    parkingDetailUiStateCost = parkingDetailUiState.getCost();
                    // read parkingDetailUiState.zone
                    parkingDetailUiStateZone = parkingDetailUiState.getZone();
                    // read parkingDetailUiState.vehicle
                    parkingDetailUiStateVehicle = parkingDetailUiState.getVehicle();
                    // read parkingDetailUiState.rate
                    parkingDetailUiStateRate = parkingDetailUiState.getRate();
                    // read parkingDetailUiState.date
                    parkingDetailUiStateDate = parkingDetailUiState.getDate();
                }
        }
        // The same mask guards the writes, so the views are only touched on a pass that had a
        // dirty bit set.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressTv, parkingDetailUiStateZone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentTv, parkingDetailUiStatePaymentMethod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentValueTv, parkingDetailUiStateCost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateTv, parkingDetailUiStateRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, parkingDetailUiStateDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleDetailTv, parkingDetailUiStateVehicle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parkingDetailUiState
        flag 1 (0x2L): null
    flag mapping end*/
}
