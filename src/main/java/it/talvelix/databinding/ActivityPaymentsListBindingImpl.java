/*
 * Concrete binding for the payments list layout. It maps the view tree into an eight-slot array
 * once and casts each slot into the matching field. After that it has nothing to bind, because it
 * holds no variables and observes no fields. Its dirty mask only gates rebind scheduling:
 * invalidateAll sets it and executeBindings clears it.
 */
package it.talvelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;

public class ActivityPaymentsListBindingImpl extends ActivityPaymentsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered here; instead, the constructor wraps slots 3 and 4 in
        // DividerBinding and ViewLoaderStandardBinding.
        sIncludes = null;
        // Maps view IDs to array slots; slots 0, 1 and 4 are filled without these IDs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.payment_methods_list, 6);
        sViewsWithIds.put(R.id.link_message_tv, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Loader binding from slot 4; it is null when that slot was empty.
     */
    @Nullable
    private final it.talvelix.databinding.ViewLoaderStandardBinding mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPaymentsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing in this binding is observed.
        super(bindingComponent, root, 0
            , (bindings[3] != null) ? it.talvelix.databinding.DividerBinding.bind((View) bindings[3]) : null
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (bindings[2] != null) ? it.talvelix.databinding.ToolbarWhiteBinding.bind((View) bindings[2]) : null
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (bindings[4] != null) ? it.talvelix.databinding.ViewLoaderStandardBinding.bind((View) bindings[4]) : null;
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Associates this binding with the root, so DataBindingUtil can later find it from the
        // view.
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
        // Accepts any id and returns true without storing anything, since this binding holds no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
