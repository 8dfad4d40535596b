package it.talvelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;

/**
 * Concrete binding for the MAAS payment layout. The constructor maps the layout's views into a
 * six-slot array, passes the slots to the parent's fields and registers itself on the root.
 * setVariable stores nothing and onFieldChange ignores every change. As a result, the dirty-flag
 * cycle only goes from set in invalidateAll to cleared in executeBindings, and nothing is written
 * to the views.
 */
public class ActivityPaymentMaas4italyBindingImpl extends ActivityPaymentMaas4italyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, which is why
        // mapBindings is asked for 6 slots for 5 ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.credit, 4);
        sViewsWithIds.put(R.id.title, 5);
    }
    /**
     * Starts with all bits set, so the binding counts as pending before invalidateAll narrows it
     * to one bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityPaymentMaas4italyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentMaas4italyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes rootContent. Included layouts are wrapped only when their slot was
        // filled, and an empty slot passes null.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (bindings[2] != null) ? it.talvelix.databinding.DividerBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (bindings[1] != null) ? it.talvelix.databinding.ToolbarWhiteBinding.bind((android.view.View) bindings[1]) : null
            );
        // Clears the root's tag. setRootTag then stores this binding on root so it can be found
        // from the view later.
        this.rootContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which resets the flags to 0 and ends the pending state.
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
        // Nothing is stored, and every variable id is reported as accepted.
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
