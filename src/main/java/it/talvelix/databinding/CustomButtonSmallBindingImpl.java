/*
 * Binds a layout whose only mapped view is an OSSemiBButton and which declares no variables, so
 * its rebind cycle just tracks and clears a dirty flag. The constructor maps one view slot from
 * the root, clears that button's tag, records the binding on the root and calls invalidateAll,
 * which marks the binding dirty and requests a rebind. executeBindings later resets the flag, and
 * hasPendingBindings reports whether that reset is still pending.
 */
package it.talvelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomButtonSmallBindingImpl extends CustomButtonSmallBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before invalidateAll
     * runs; 0 means nothing is pending.
     */
    private long mDirtyFlags = -1;

    public CustomButtonSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CustomButtonSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (it.talvelix.ui.widgets.OSSemiBButton) bindings[0]
            );
        this.customButtonSmall.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
