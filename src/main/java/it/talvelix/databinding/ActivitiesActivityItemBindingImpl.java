/*
 * Concrete binding for one activity row. Only stateTv and footerTv have bound expressions, so a
 * pass reads just the state and footer strings from the ActivityUiState. The other seven child
 * views are mapped by id for direct use. The dirty word uses bit 0x1 for a new state and 0x2 for
 * invalidate-all, and either one makes the next executeBindings rewrite both texts.
 */
package it.talvelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;

public class ActivitiesActivityItemBindingImpl extends ActivitiesActivityItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 9 are found by id. Slots 1 and 2, stateTv and footerTv, carry bound
        // expressions and are located by mapBindings without this table, while slot 0 is the root.
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.divider1, 4);
        sViewsWithIds.put(R.id.address1_tv, 5);
        sViewsWithIds.put(R.id.address2_tv, 6);
        sViewsWithIds.put(R.id.time_tv, 7);
        sViewsWithIds.put(R.id.time_event_tv, 8);
        sViewsWithIds.put(R.id.payment_tv, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitiesActivityItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine views the base class exposes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitiesActivityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to locate the expression-bearing views.
        this.footerTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stateTv.setTag(null);
        setRootTag(root);
        // Marks the row dirty so the first pass writes both texts even before a state arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs pending bits, which is enough because the pass tests
                // the mask 0x3.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the one this layout uses for its state variable and matches the id passed to
        // notifyPropertyChanged. Any other id returns false without storing anything, and a value
        // of the wrong type fails the cast with ClassCastException.
        if (2 == variableId) {
            setActivityUiState((it.talvelix.feature.activities.ui.list.ActivityUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivityUiState(@Nullable it.talvelix.feature.activities.ui.list.ActivityUiState ActivityUiState) {
        // The field is stored before the bit is set, so the scheduled pass sees the new state.
        this.mActivityUiState = ActivityUiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // The views are not touched here. They change only when the scheduled executeBindings
        // runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called during the pass
            // sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityUiStateFooter = null;
        java.lang.String activityUiStateState = null;
        it.talvelix.feature.activities.ui.list.ActivityUiState activityUiState = mActivityUiState;

        // Runs when either the state bit 0x1 or the invalidate-all bit 0x2 is set.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves both strings null, so both TextViews are set to null.
                if (activityUiState != null) {
                    // read activityUiState.footer
                    activityUiStateFooter = activityUiState.getFooter();
                    // read activityUiState.state
                    activityUiStateState = activityUiState.getState();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, which
            // saves work when rows are rebound with equal data.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerTv, activityUiStateFooter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateTv, activityUiStateState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityUiState
        flag 1 (0x2L): null
    flag mapping end*/
}
