/*
 * Implements the billing address binding with no variables and no observed fields. The constructor
 * maps the tagged views into an array, passes slots 1 to 4 to the base fields, clears the root
 * layout's tag and marks the binding dirty. The dirty-flag long is guarded by synchronizing on the
 * binding. invalidateAll sets the flag and requests a rebind, and executeBindings only clears it,
 * since there is nothing to bind.
 */
package it.talvelix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;
import it.talvelix.ui.view.components.ViewAddressComponent;
import it.talvelix.ui.view.components.ViewSignUpBase;
import it.talvelix.ui.widgets.OSSemiBButton;

public class FragmentBillingAddressBindingImpl extends FragmentBillingAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root layout, so slots
        // 1 to 4 match the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sign_up_base_layout, 1);
        sViewsWithIds.put(R.id.view_address_component, 2);
        sViewsWithIds.put(R.id.billing_address_btn_next, 3);
        sViewsWithIds.put(R.id.billing_address_btn_skip, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentBillingAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array: the root plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBillingAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OSSemiBButton) bindings[3]
            , (OSSemiBButton) bindings[4]
            , (ViewSignUpBase) bindings[1]
            , (ViewAddressComponent) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes from the root layout the tag that mapBindings reads.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
