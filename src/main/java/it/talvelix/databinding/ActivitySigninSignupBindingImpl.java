/*
 * Implements the sign-in and sign-up binding, and holds no bound variables. mapBindings sorts the
 * root's views into a three-slot array, the constructor takes the root FrameLayout, an optional
 * loader include and the root_content view from that array, and it then tags the root and marks
 * everything dirty. requestRebind later leads to executeBindings, which only clears the dirty flag
 * because there are no expressions to evaluate.
 */
package it.talvelix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;

public class ActivitySigninSignupBindingImpl extends ActivitySigninSignupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This places the root_content view at index 2 of the array that mapBindings fills.
        sViewsWithIds.put(R.id.root_content, 2);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final ViewLoaderStandardBinding mboundView1;

    public ActivitySigninSignupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array size: index 0 is the root, index 1 the loader include and index 2
        // root_content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySigninSignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            );
        Object loaderView = bindings[1];
        // The loader slot may be empty, and then the included binding stays null instead of
        // failing.
        this.mboundView1 = loaderView != null ? ViewLoaderStandardBinding.bind((View) loaderView) : null;
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag on the root FrameLayout now that mapping is done, then setRootTag stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Dirty flags are only read and written under this instance's lock.
        synchronized(this) {
                // There is only one dirty bit because this layout has no variables or observed
                // fields.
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
            // Returns false only after executeBindings, or the assignment in it, has reset the
            // flags to zero.
            return false;
        }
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
        // No expressions need updating, so a pass consists only of clearing the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor then sets it to the single bit
     * 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
