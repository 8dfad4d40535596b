/*
 * Concrete binding for the subscriber sign-up form layout. mapBindings walks the view tree once
 * and fills a six-slot array: the root LinearLayout at slot 0 and the five id-bearing views at
 * slots 1 to 5. The constructor casts slots 1 to 5 into the base class fields, ties the binding to
 * the root and schedules one pass. There are no variables or observed fields, so passes change no
 * views and only clear the dirty flag.
 */
package it.talvelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSignupSubscriberTtBindingImpl extends FragmentSignupSubscriberTtBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a slot in the bindings array. Five ids plus the root at slot 0 give the
        // size of 6 passed to mapBindings.
        sViewsWithIds.put(it.talvelix.R.id.confirm_button, 1);
        sViewsWithIds.put(it.talvelix.R.id.f_signup_no_membership_code, 2);
        sViewsWithIds.put(it.talvelix.R.id.subscription_code, 3);
        sViewsWithIds.put(it.talvelix.R.id.subscription_password, 4);
        sViewsWithIds.put(it.talvelix.R.id.subscription_user_code, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentSignupSubscriberTtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSignupSubscriberTtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three OSREditText casts at slots 3 to 5 must match the view types the layout
        // declares for those ids, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (it.talvelix.ui.widgets.OSSemiBButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (it.talvelix.ui.widgets.OSREditText) bindings[3]
            , (it.talvelix.ui.widgets.OSREditText) bindings[4]
            , (it.talvelix.ui.widgets.OSREditText) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        // Registers this binding on the root, so a later bind of that view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings; hasPendingBindings stays true until it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a requested pass has not run yet.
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
            // The form binds no expressions, so a pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so changes to the inputs never pass through
        // here.
        return false;
    }

}
