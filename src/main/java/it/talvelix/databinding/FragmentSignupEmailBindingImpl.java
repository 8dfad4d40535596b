/*
 * Concrete binding for fragment_signup_email. mapBindings locates the views by id in one pass over
 * the tree, and the constructor routes them by slot number into the parent's four fields before
 * scheduling a rebind. A dirty-flag long, read and written under synchronized(this), is set by
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings. The binding
 * declares no variables and no observed fields, so a rebind changes no view content.
 */
package it.talvelix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.talvelix.ui.view.components.ViewSignUpBase;
import it.talvelix.ui.widgets.OSREditText;
import it.talvelix.ui.widgets.OSSemiBButton;

public class FragmentSignupEmailBindingImpl extends FragmentSignupEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the array from mapBindings: 1 is the base layout, 2 the email field,
        // 3 the save button and 4 the skip text. Slot 0 is kept for the root.
        sViewsWithIds.put(it.talvelix.R.id.sign_up_base_layout, 1);
        sViewsWithIds.put(it.talvelix.R.id.f_signup_email_et_email, 2);
        sViewsWithIds.put(it.talvelix.R.id.f_signup_email_btn_save, 3);
        sViewsWithIds.put(it.talvelix.R.id.f_signup_email_btn_skip, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The initial value of -1 makes the binding count as pending from the moment it is
     * constructed.
     */
    private long mDirtyFlags = -1L;

    public FragmentSignupEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 covers slot 0 plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSignupEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are taken by slot, not by constructor order: bindings[3] is the save button passed
        // first, and bindings[4] is the skip text passed second.
        super(bindingComponent, root, 0
            , (OSSemiBButton) bindings[3]
            , (TextView) bindings[4]
            , (OSREditText) bindings[2]
            , (ViewSignUpBase) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind as the last constructor step, after every
        // field is set.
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
            // Any non-zero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any variableId and stores nothing.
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
        return false;
    }

}
