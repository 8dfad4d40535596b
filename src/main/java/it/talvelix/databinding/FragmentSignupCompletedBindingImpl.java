/*
 * Concrete binding for fragment_signup_completed. The constructor walks the inflated tree once
 * through mapBindings, casts the views it finds into the parent's fields, then schedules a first
 * rebind. One dirty-flag long, guarded by synchronized(this), connects invalidateAll,
 * hasPendingBindings and executeBindings: invalidation sets it, the check reports it, and
 * execution clears it. No variables or observable fields are handled, so executeBindings writes
 * nothing into the views.
 */
package it.talvelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.talvelix.ui.view.components.ViewSignUpBase;
import it.talvelix.ui.widgets.OSSemiBButton;

public class FragmentSignupCompletedBindingImpl extends FragmentSignupCompletedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 holds the root
        // LinearLayout, so the ids start at slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.talvelix.R.id.sign_up_base_layout, 1);
        sViewsWithIds.put(it.talvelix.R.id.f_signup_completed_btn_next, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings already reports true before invalidateAll
     * narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentSignupCompletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor so that its array can feed the super
        // call. The size 3 covers the root in slot 0 plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSignupCompletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OSSemiBButton) bindings[2]
            , (ViewSignUpBase) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done. setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Only clears the flag and writes nothing into any view, so hasPendingBindings turns
            // false after this runs.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
