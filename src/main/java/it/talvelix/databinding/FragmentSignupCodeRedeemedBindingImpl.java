/*
 * Concrete binding for the code-redeemed sign-up layout. On construction, mapBindings walks the
 * inflated tree once and places the root in slot 0 and the two id-bearing views in the slots
 * listed in sViewsWithIds. The constructor then hands those views to the base class, ties the
 * binding to the root and requests a first pass. The layout has no variables or expressions, so
 * the dirty flag only records that this pass is still pending.
 */
package it.talvelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSignupCodeRedeemedBindingImpl extends FragmentSignupCodeRedeemedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here index the bindings array. Slot 0 is kept for the root, so two ids
        // need an array of 3.
        sViewsWithIds.put(it.talvelix.R.id.f_signup_message_btn_next, 1);
        sViewsWithIds.put(it.talvelix.R.id.sign_up_base_layout, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to bit 0 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentSignupCodeRedeemedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSignupCodeRedeemedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (it.talvelix.ui.widgets.OSSemiBButton) bindings[1]
            , (it.talvelix.ui.view.components.ViewSignUpBase) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that marked the root for mapBindings, so it looks like an ordinary view
        // afterward.
        this.mboundView0.setTag(null);
        // Links this binding to the root, so a later lookup of the root returns this instance
        // instead of binding again.
        setRootTag(root);
        // Sets the dirty bit and schedules executeBindings, which clears it again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only resets the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so no observable is registered and no change can require
        // a rebind.
        return false;
    }

}
