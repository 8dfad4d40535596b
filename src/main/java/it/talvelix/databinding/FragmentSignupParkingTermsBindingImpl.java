/*
 * Concrete binding for fragment_signup_parking_terms. The constructor takes one mapBindings pass
 * over the inflated tree, routes the resulting slots into the parent's six fields, and schedules a
 * rebind. A dirty-flag long, always touched under synchronized(this), links invalidateAll,
 * hasPendingBindings and executeBindings. With no variables and no observable fields, rebinding
 * only clears that flag.
 */
package it.talvelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.talvelix.ui.view.components.ViewSignUpBase;
import it.talvelix.ui.widgets.OSSemiBButton;

public class FragmentSignupParkingTermsBindingImpl extends FragmentSignupParkingTermsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.talvelix.R.id.sign_up_base_layout, 1);
        // Slots: 1 base layout, 2 call-to-action container, 3 its text, 4 its switch, 5 next
        // button, 6 skip button. Slot 0 is the root.
        sViewsWithIds.put(it.talvelix.R.id.f_signup_parking_terms_cta, 2);
        sViewsWithIds.put(it.talvelix.R.id.f_signup_parking_terms_cta_text, 3);
        sViewsWithIds.put(it.talvelix.R.id.f_signup_parking_terms_cta_switch, 4);
        sViewsWithIds.put(it.talvelix.R.id.f_signup_parking_terms_btn_next, 5);
        sViewsWithIds.put(it.talvelix.R.id.f_signup_parking_terms_btn_skip, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The -1 start means a pending binding is reported before the first rebind has run.
     */
    private long mDirtyFlags = -1L;

    public FragmentSignupParkingTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the root slot plus the six registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSignupParkingTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the constructor: bindings[5] becomes next, [6] skip, [2]
        // the container, [4] the switch and [3] the text.
        super(bindingComponent, root, 0
            , (OSSemiBButton) bindings[5]
            , (OSSemiBButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (ViewSignUpBase) bindings[1]
            );
        // The root is taken from slot 0 and has its tag cleared. setRootTag then records this
        // binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flag to one dirty bit and then requests the rebind outside the lock.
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
        // Returns true for any variableId without storing the value.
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
        // Always false, since the super call registered zero local fields.
        return false;
    }

}
