/*
 * Concrete binding for fragment_sign_in: the root LinearLayout goes to slot 0 and the five views
 * with ids go to slots 1 to 5, which are cast and handed to the base in that order. No expressions
 * are bound, so executeBindings simply zeroes the dirty flags that invalidateAll set to 0x1.
 * hasPendingBindings therefore reports true only between those two calls, and onFieldChange
 * reports no change for any field.
 */
package it.talvelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSignInBindingImpl extends FragmentSignInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must line up with the casts in the private constructor; for example,
        // slot 3 is f_sign_in_btn_next and is cast to OSSemiBButton.
        sViewsWithIds.put(it.talvelix.R.id.f_sign_in_btn_back, 1);
        sViewsWithIds.put(it.talvelix.R.id.f_sign_in_btn_close, 2);
        sViewsWithIds.put(it.talvelix.R.id.f_sign_in_btn_next, 3);
        sViewsWithIds.put(it.talvelix.R.id.f_sign_in_ccp, 4);
        sViewsWithIds.put(it.talvelix.R.id.f_sign_in_et_number, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers five views with ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (it.talvelix.ui.widgets.OSSemiBButton) bindings[3]
            , (com.hbb20.CountryCodePicker) bindings[4]
            , (it.talvelix.ui.widgets.OSREditText) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
            // Clearing the flags is the whole pass; there is no view to update.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
