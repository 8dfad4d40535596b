/*
 * Concrete binding for fragment_signup: the root LinearLayout takes slot 0 and the thirteen views
 * with ids take slots 1 to 13. The private constructor casts those slots and passes them to the
 * base in the base's parameter order. No expressions are bound, so executeBindings only resets the
 * dirty flags that invalidateAll sets to 0x1, and hasPendingBindings returns true only until that
 * reset. onFieldChange reports no change for any field.
 */
package it.talvelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSignupBindingImpl extends FragmentSignupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must agree with the casts below; for instance, slot 11 is f_sign_up_sw_tos
        // and is cast to Switch, and slot 13 is powered_logo and is cast to ImageView.
        sViewsWithIds.put(it.talvelix.R.id.f_sign_up_btn_close, 1);
        sViewsWithIds.put(it.talvelix.R.id.f_sign_up_btn_next, 2);
        sViewsWithIds.put(it.talvelix.R.id.f_sign_up_btn_pre_home, 3);
        sViewsWithIds.put(it.talvelix.R.id.f_sign_up_btn_pre_home_no_thanks, 4);
        sViewsWithIds.put(it.talvelix.R.id.f_sign_up_ccp, 5);
        sViewsWithIds.put(it.talvelix.R.id.f_sign_up_firstname_et, 6);
        sViewsWithIds.put(it.talvelix.R.id.f_sign_up_lastname_et, 7);
        sViewsWithIds.put(it.talvelix.R.id.f_sign_up_ll_bottom_buttons, 8);
        sViewsWithIds.put(it.talvelix.R.id.f_sign_up_number_et, 9);
        sViewsWithIds.put(it.talvelix.R.id.f_sign_up_referral_et, 10);
        sViewsWithIds.put(it.talvelix.R.id.f_sign_up_sw_tos, 11);
        sViewsWithIds.put(it.talvelix.R.id.f_sign_up_tos_privacy_text, 12);
        sViewsWithIds.put(it.talvelix.R.id.powered_logo, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set at first; invalidateAll in the constructor replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 covers thirteen views with ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four OSREditText casts (slots 6, 7, 9, 10) and both TextView casts (4, 12) share
        // types, so the compiler cannot catch a misordered slot; only the runtime layout would
        // show it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (it.talvelix.ui.widgets.OSSemiBButton) bindings[2]
            , (it.talvelix.ui.widgets.OSSemiBButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.hbb20.CountryCodePicker) bindings[5]
            , (it.talvelix.ui.widgets.OSREditText) bindings[6]
            , (it.talvelix.ui.widgets.OSREditText) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (it.talvelix.ui.widgets.OSREditText) bindings[9]
            , (it.talvelix.ui.widgets.OSREditText) bindings[10]
            , (android.widget.Switch) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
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
            // There is nothing to push into the views, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
