/*
 * Concrete binding for the activity detail fragment. It maps the inflated tree into ten slots and
 * keeps a dirty-flag word. Bit 0x1 means the state variable changed, and bit 0x2 means everything
 * is invalid. Either bit makes executeBindings read the five state properties and write them into
 * the badge, PNR, receipt and feedback views. Setters and invalidateAll only set bits and request
 * a rebind, and the actual view work happens later in executeBindings.
 */
package it.talvelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;

public class ActivitiesActivityDetailFragmentBindingImpl extends ActivitiesActivityDetailFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 9 are located by view id. Slots 1 to 4, the badge, PNR and two buttons, are
        // the views with bound expressions and are located by mapBindings without this table,
        // while slot 0 is the root.
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.badge_barrier, 6);
        sViewsWithIds.put(R.id.layout_activity_container, 7);
        sViewsWithIds.put(R.id.spacer1, 8);
        sViewsWithIds.put(R.id.loading_view, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitiesActivityDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine views the base class exposes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitiesActivityDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.Button) bindings[3]
            , (android.widget.ScrollView) bindings[5]
            , (androidx.legacy.widget.Space) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag mapBindings used to locate each expression-bearing view, leaving the tag
        // free on the view.
        this.badgeView.setTag(null);
        this.feedbackButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.receiptButton.setTag(null);
        this.tvPnr.setTag(null);
        setRootTag(root);
        // Marks every expression dirty so the first pass writes all views even before any state is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing it, replacing pending bits. Because
                // executeBindings tests the mask 0x3, the 0x2 bit alone still refreshes every
                // view.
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
        // Id 1 is the same id the setter passes to notifyPropertyChanged. A value of the wrong
        // type fails the cast with ClassCastException, and any other id returns false without
        // storing anything.
        if (1 == variableId) {
            setActivityDetailUiState((it.talvelix.feature.activities.ui.ActivityDetailUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivityDetailUiState(@Nullable it.talvelix.feature.activities.ui.ActivityDetailUiState ActivityDetailUiState) {
        // The field is assigned before the dirty bit is set, so the pass that the bit triggers
        // reads the new state.
        this.mActivityDetailUiState = ActivityDetailUiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners about id 1, then requests the rebind that actually
        // updates the views.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter running during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityDetailUiStateBadge = null;
        boolean activityDetailUiStateShowBadge = false;
        boolean activityDetailUiStateShowDownloadReceipt = false;
        java.lang.String activityDetailUiStatePnr = null;
        boolean activityDetailUiStateAllowAnomaly = false;
        it.talvelix.feature.activities.ui.ActivityDetailUiState activityDetailUiState = mActivityDetailUiState;
        int activityDetailUiStateShowBadgeViewVISIBLEViewGONE = 0;
        int activityDetailUiStateShowDownloadReceiptViewVISIBLEViewGONE = 0;
        int activityDetailUiStateAllowAnomalyViewVISIBLEViewGONE = 0;

        // 0x3 covers both the variable bit and the invalidate-all bit. For example, invalidateAll
        // leaves 0x2 and the setter ORs in 0x1, giving 0x3, and 0x3 & 0x3 is nonzero, so the
        // branch runs once for both changes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state the booleans stay false and the strings stay null, so the
                // badge and both buttons become GONE and both texts are set to null.
                if (activityDetailUiState != null) {
                    // read activityDetailUiState.showBadge
                    activityDetailUiStateShowBadge = activityDetailUiState.getShowBadge();
                    // read activityDetailUiState.badge
                    activityDetailUiStateBadge = activityDetailUiState.getBadge();
                    // read activityDetailUiState.showDownloadReceipt
                    activityDetailUiStateShowDownloadReceipt = activityDetailUiState.getShowDownloadReceipt();
                    // read activityDetailUiState.allowAnomaly
                    activityDetailUiStateAllowAnomaly = activityDetailUiState.getAllowAnomaly();
                    // read activityDetailUiState.pnr
                    activityDetailUiStatePnr = activityDetailUiState.getPnr();
                }


                // Bits 0x4 through 0x80 are set only on the local copy, recording which side of
                // each visibility condition was taken.
                if((dirtyFlags & 0x3L) != 0) {
                    if(activityDetailUiStateShowBadge) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(activityDetailUiStateShowDownloadReceipt) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(activityDetailUiStateAllowAnomaly) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read activityDetailUiStateShowBadge ? View.VISIBLE : View.GONE
                activityDetailUiStateShowBadgeViewVISIBLEViewGONE = activityDetailUiStateShowBadge ? android.view.View.VISIBLE : android.view.View.GONE;
                // read activityDetailUiStateShowDownloadReceipt ? View.VISIBLE : View.GONE
                activityDetailUiStateShowDownloadReceiptViewVISIBLEViewGONE = activityDetailUiStateShowDownloadReceipt ? android.view.View.VISIBLE : android.view.View.GONE;
                // read activityDetailUiStateAllowAnomaly ? View.VISIBLE : View.GONE
                activityDetailUiStateAllowAnomalyViewVISIBLEViewGONE = activityDetailUiStateAllowAnomaly ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, avoiding redundant layout work.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeView, activityDetailUiStateBadge);
            this.badgeView.setVisibility(activityDetailUiStateShowBadgeViewVISIBLEViewGONE);
            // feedbackButton follows allowAnomaly and receiptButton follows showDownloadReceipt.
            this.feedbackButton.setVisibility(activityDetailUiStateAllowAnomalyViewVISIBLEViewGONE);
            this.receiptButton.setVisibility(activityDetailUiStateShowDownloadReceiptViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPnr, activityDetailUiStatePnr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityDetailUiState
        flag 1 (0x2L): null
        flag 2 (0x4L): activityDetailUiState.showDownloadReceipt ? View.VISIBLE : View.GONE
        flag 3 (0x8L): activityDetailUiState.showDownloadReceipt ? View.VISIBLE : View.GONE
        flag 4 (0x10L): activityDetailUiState.allowAnomaly ? View.VISIBLE : View.GONE
        flag 5 (0x20L): activityDetailUiState.allowAnomaly ? View.VISIBLE : View.GONE
        flag 6 (0x40L): activityDetailUiState.showBadge ? View.VISIBLE : View.GONE
        flag 7 (0x80L): activityDetailUiState.showBadge ? View.VISIBLE : View.GONE
    flag mapping end*/
}
