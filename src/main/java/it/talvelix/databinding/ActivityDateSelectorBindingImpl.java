/*
 * Maps a 13-slot array of views, built by ViewDataBinding.mapBindings, onto the fields of
 * ActivityDateSelectorBinding, and keeps the included button binding in step with this one.
 * sIncludes and sViewsWithIds tell mapBindings where each view goes. The private constructor casts
 * the slots, clears tags, links the child binding and marks everything dirty. Dirty state lives in
 * mDirtyFlags, guarded by synchronized(this): invalidateAll and the field-change callback set
 * bits, hasPendingBindings reads them, and executeBindings clears them before delegating to the
 * child.
 */
package it.talvelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDateSelectorBindingImpl extends ActivityDateSelectorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the slot count; setIncludes says the view in slot 1 contains one
        // custom_button_small include, whose binding goes in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"custom_button_small"},
            new int[] {3},
            new int[] {it.talvelix.R.layout.custom_button_small});
        // Maps each id to its slot; for example a_date_selector_now goes to slot 7, which the
        // constructor casts to RadioButton for aDateSelectorNow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.talvelix.R.id.a_date_selector_toolbar, 2);
        sViewsWithIds.put(it.talvelix.R.id.a_date_selector_upper_part, 4);
        sViewsWithIds.put(it.talvelix.R.id.a_date_selector_message, 5);
        sViewsWithIds.put(it.talvelix.R.id.a_date_selector_shortcut_selector, 6);
        sViewsWithIds.put(it.talvelix.R.id.a_date_selector_now, 7);
        sViewsWithIds.put(it.talvelix.R.id.a_date_selector_later, 8);
        sViewsWithIds.put(it.talvelix.R.id.a_date_selector_latest, 9);
        sViewsWithIds.put(it.talvelix.R.id.a_date_selector_date_selector, 10);
        sViewsWithIds.put(it.talvelix.R.id.a_date_selector_ncc_tv_note, 11);
        sViewsWithIds.put(it.talvelix.R.id.a_date_selector_error_message, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityDateSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 here must match the size given to IncludedLayouts and cover the highest slot
        // used, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDateSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, for the button binding watched as local field 0. Slot
        // 2 holds the toolbar's root view, which is wrapped with ToolbarWhiteBinding.bind only
        // when present, otherwise null is passed.
        super(bindingComponent, root, 1
            , (it.talvelix.ui.view.components.dateselector.DraleliaDateSelector) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (it.talvelix.databinding.CustomButtonSmallBinding) bindings[3]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[6]
            , (bindings[2] != null) ? it.talvelix.databinding.ToolbarWhiteBinding.bind((View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Slots 0 and 1 are the root RelativeLayout and the ConstraintLayout holding the include;
        // their tags are cleared once they are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the included button binding to this one as its container.
        setContainedBinding(this.aDateSelectorNextBtn);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replacing that with
        // flag 1 and scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind here also rebinds the button.
        aDateSelectorNextBtn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included button counts as pending for this binding even when its own
        // flags are clear.
        if (aDateSelectorNextBtn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This binding keeps no variables, so every id is reported as handled and the value is not
        // stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        aDateSelectorNextBtn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the button binding, is observed; any other id returns false
                // and schedules nothing.
                return onChangeADateSelectorNextBtn((it.talvelix.databinding.CustomButtonSmallBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeADateSelectorNextBtn(it.talvelix.databinding.CustomButtonSmallBinding ADateSelectorNextBtn, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work, so a change arriving during the
            // rebind sets its bit again instead of being lost.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, a rebind only runs the included button's pending
        // bindings.
        executeBindingsOn(aDateSelectorNextBtn);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aDateSelectorNextBtn
        flag 1 (0x2L): null
    flag mapping end*/
}
