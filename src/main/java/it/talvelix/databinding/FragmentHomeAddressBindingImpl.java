/*
 * Concrete binding for the home-address layout. The constructor collects the layout's views into
 * an array through mapBindings, passes four of them to the parent constructor and keeps the root
 * LinearLayout. With no variables or observed fields, the rebinding cycle only tracks a dirty
 * flag: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it. Every read and write of the flag is synchronized on the instance.
 */
package it.talvelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.talvelix.R;

public class FragmentHomeAddressBindingImpl extends FragmentHomeAddressBinding {

    /**
     * Null, so mapBindings processes no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is left for the root, which
        // is why mapBindings is asked for 5 slots for these 4 IDs.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sign_up_base_layout, 1);
        sViewsWithIds.put(R.id.view_address_component, 2);
        sViewsWithIds.put(R.id.btn_next, 3);
        sViewsWithIds.put(R.id.btn_skip, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's parameter order, not array order: 3 and 4 for the buttons, 1
        // for the sign-up base, 2 for the address component. A local field count of 0 matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (it.talvelix.ui.widgets.OSSemiBButton) bindings[3]
            , (it.talvelix.ui.widgets.OSSemiBButton) bindings[4]
            , (it.talvelix.ui.view.components.ViewSignUpBase) bindings[1]
            , (it.talvelix.ui.view.components.ViewAddressComponent) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's plain tag; setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first binding pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, since there are no variables to track separately.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only clears the flag.
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
