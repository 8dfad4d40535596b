/*
 * Binds a city list item layout that has no data expressions. The public constructor maps the view
 * tree into a four-slot array, passes the divider include, the image and the text view to the
 * superclass, and clears the root's tag. All dirty state lives in one long field. invalidateAll
 * sets one bit and requests a rebind, and executeBindings only clears the field, so
 * hasPendingBindings stays true from construction until the first binding pass.
 */
package it.talvelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.talvelix.R;

public class Maas4italyCityItemBindingImpl extends Maas4italyCityItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot positions in the mapped array are divider at 1, name text at 2 and selected image
        // at 3; slot 0 is the root, which is why mapBindings receives a size of 4.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.name_tv, 2);
        sViewsWithIds.put(R.id.imageView_selected, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public Maas4italyCityItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private Maas4italyCityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider slot holds a plain View, so DividerBinding.bind wraps it only when it was
        // found; if it is absent the field becomes null and nothing throws.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? it.talvelix.databinding.DividerBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data here, so resetting the flags under the lock is the whole pass;
        // all it does is end the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
