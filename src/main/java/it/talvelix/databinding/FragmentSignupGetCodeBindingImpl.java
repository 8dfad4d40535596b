/*
 * Concrete binding for fragment_signup_get_code. It builds its fields from a single mapBindings
 * pass keyed by view id and then schedules a first rebind. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty-flag long under synchronized(this): the first sets it, the
 * second reads it and the third clears it. No variables or observable fields exist here, so
 * rebinding only resets the flag.
 */
package it.talvelix.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.talvelix.ui.view.components.ViewSignUpBase;
import it.talvelix.ui.widgets.OSSemiBButton;

public class FragmentSignupGetCodeBindingImpl extends FragmentSignupGetCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.talvelix.R.id.sign_up_base_layout, 1);
        // Slot 2 is the code field, 3 the next button and 4 the resend button. Slot 1 is the base
        // layout and slot 0 the root.
        sViewsWithIds.put(it.talvelix.R.id.f_signup_get_code_et_code, 2);
        sViewsWithIds.put(it.talvelix.R.id.f_signup_get_code_btn_next, 3);
        sViewsWithIds.put(it.talvelix.R.id.f_signup_get_code_btn_resend, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The -1 start sets all bits, so the binding counts as pending until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentSignupGetCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 equals the root slot plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSignupGetCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two buttons share a type, so only the slot numbers keep them apart: bindings[3]
        // becomes fSignupGetCodeBtnNext and bindings[4] becomes fSignupGetCodeBtnResend.
        super(bindingComponent, root, 0
            , (OSSemiBButton) bindings[3]
            , (OSSemiBButton) bindings[4]
            , (EditText) bindings[2]
            , (ViewSignUpBase) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit and then requests the rebind outside the lock.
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
        // Accepts any variableId and keeps nothing, returning true every time.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the super call registered zero local fields to observe.
        return false;
    }

}
