/*
 * Concrete binding for activity_extra_options: it locates every view once, stores them in the
 * parent's fields, and drives the single nested binding that has observable state. A static table
 * maps view ids and one include to slots in a 73-entry array. The constructor has mapBindings fill
 * that array from the root, casts each slot into the matching super-constructor argument, and
 * binds the divider includes into private fields. Dirty-flag bits guarded by synchronized(this)
 * record pending work. invalidateAll and onFieldChange set the bits, and executeBindings clears
 * them and forwards to buttonConfirm; this layout binds no variables of its own.
 */
package it.talvelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;

public class ActivityExtraOptionsBindingImpl extends ActivityExtraOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 73 here must match the slot count passed to mapBindings in the public constructor,
        // or the include lookup would index a different-sized array.
        sIncludes = new ViewDataBinding.IncludedLayouts(73);
        // Slot 1 (the view later stored as buttonSection) is the parent holding the included
        // custom_button_small layout, whose binding lands in slot 24 and becomes buttonConfirm.
        sIncludes.setIncludes(1, 
            new String[] {"custom_button_small"},
            new int[] {24},
            new int[] {R.layout.custom_button_small});
        // Maps view ids to slots for views that are found by id: slot 12 and slots 25 through 72.
        // Slots 0 to 11, which are cleared with setTag(null) in the constructor, are found by tag
        // instead. Slots 13 to 23, bound as dividers, are also absent here.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 12 is later wrapped with ToolbarWhiteBinding.bind. It is never registered with
        // setContainedBinding, so hasPendingBindings and executeBindings never consult it.
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.dialog_icon_passengers, 25);
        sViewsWithIds.put(R.id.dialog_txt_passengers, 26);
        sViewsWithIds.put(R.id.dialog_minus_passengers, 27);
        sViewsWithIds.put(R.id.dialog_value_passengers, 28);
        sViewsWithIds.put(R.id.dialog_plus_passengers, 29);
        sViewsWithIds.put(R.id.dialog_icon_baggage, 30);
        sViewsWithIds.put(R.id.dialog_txt_baggage, 31);
        sViewsWithIds.put(R.id.dialog_minus_baggage, 32);
        sViewsWithIds.put(R.id.dialog_value_baggage, 33);
        sViewsWithIds.put(R.id.dialog_plus_baggage, 34);
        sViewsWithIds.put(R.id.dialog_icon_buoni, 35);
        sViewsWithIds.put(R.id.dialog_txt_buoni, 36);
        sViewsWithIds.put(R.id.dialog_switch_buoni, 37);
        sViewsWithIds.put(R.id.dialog_icon_pos, 38);
        sViewsWithIds.put(R.id.dialog_txt_pos, 39);
        sViewsWithIds.put(R.id.dialog_switch_pos, 40);
        sViewsWithIds.put(R.id.dialog_icon_blind, 41);
        sViewsWithIds.put(R.id.dialog_txt_blind, 42);
        sViewsWithIds.put(R.id.dialog_switch_blind, 43);
        sViewsWithIds.put(R.id.dialog_disabled, 44);
        sViewsWithIds.put(R.id.dialog_icon_disabled, 45);
        sViewsWithIds.put(R.id.dialog_txt_disabled, 46);
        sViewsWithIds.put(R.id.dialog_switch_disabled, 47);
        sViewsWithIds.put(R.id.segment_wheelchair_container, 48);
        sViewsWithIds.put(R.id.wheelchair_fold, 49);
        sViewsWithIds.put(R.id.wheelchair_not_fold, 50);
        sViewsWithIds.put(R.id.a_extra_options_ll_ncc_quality_dialog_disabled, 51);
        sViewsWithIds.put(R.id.a_extra_options_ll_ncc_quality_dialog_icon_disabled, 52);
        sViewsWithIds.put(R.id.a_extra_options_ll_ncc_quality_dialog_txt_disabled, 53);
        sViewsWithIds.put(R.id.a_extra_options_ll_ncc_quality_segment_container, 54);
        sViewsWithIds.put(R.id.a_extra_options_ll_ncc_quality_first, 55);
        sViewsWithIds.put(R.id.a_extra_options_ll_ncc_quality_second, 56);
        sViewsWithIds.put(R.id.dialog_icon_low_car, 57);
        sViewsWithIds.put(R.id.dialog_txt_low_car, 58);
        sViewsWithIds.put(R.id.dialog_switch_low_car, 59);
        sViewsWithIds.put(R.id.dialog_pets, 60);
        sViewsWithIds.put(R.id.dialog_icon_pets, 61);
        sViewsWithIds.put(R.id.dialog_txt_pets, 62);
        sViewsWithIds.put(R.id.dialog_switch_pets, 63);
        sViewsWithIds.put(R.id.segment_pets_container, 64);
        sViewsWithIds.put(R.id.dialog_pets_little, 65);
        sViewsWithIds.put(R.id.dialog_pets_big, 66);
        sViewsWithIds.put(R.id.dialog_icon_fleet, 67);
        sViewsWithIds.put(R.id.dialog_txt_fleet, 68);
        sViewsWithIds.put(R.id.dialog_selected_fleet, 69);
        sViewsWithIds.put(R.id.cell_notes, 70);
        sViewsWithIds.put(R.id.icon_notes, 71);
        sViewsWithIds.put(R.id.shared_hint, 72);
    }
    // views
    @Nullable
    private final it.talvelix.databinding.DividerBinding mboundView0;
    /**
     * This and the other DividerBinding fields each hold the binding for one slot from 13 to 23,
     * or null if mapBindings found no view there; nothing in this class reads them after
     * construction.
     */
    @Nullable
    private final it.talvelix.databinding.DividerBinding mboundView10;
    @Nullable
    private final it.talvelix.databinding.DividerBinding mboundView11;
    @Nullable
    private final it.talvelix.databinding.DividerBinding mboundView2;
    @Nullable
    private final it.talvelix.databinding.DividerBinding mboundView3;
    @Nullable
    private final it.talvelix.databinding.DividerBinding mboundView4;
    @Nullable
    private final it.talvelix.databinding.DividerBinding mboundView5;
    @Nullable
    private final it.talvelix.databinding.DividerBinding mboundView6;
    @Nullable
    private final it.talvelix.databinding.DividerBinding mboundView7;
    @Nullable
    private final it.talvelix.databinding.DividerBinding mboundView8;
    @Nullable
    private final it.talvelix.databinding.DividerBinding mboundView9;

    /**
     * This is the constructor the framework calls; it walks the root view tree once to collect all
     * 73 slots before anything is assigned.
     */
    public ActivityExtraOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[] indexed by slot, and the private constructor below
        // consumes it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array must come from mapBindings with the same tables, because every cast below
     * assumes a fixed slot-to-type layout.
     */
    private ActivityExtraOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field id 0, which onFieldChange treats as
        // buttonConfirm. Slot 12 is bound only when present, so toolbar can receive null if that
        // view is missing.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.LinearLayout) bindings[54]
            , (it.talvelix.databinding.CustomButtonSmallBinding) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.TextView) bindings[66]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[69]
            , (androidx.appcompat.widget.SwitchCompat) bindings[43]
            , (androidx.appcompat.widget.SwitchCompat) bindings[37]
            , (androidx.appcompat.widget.SwitchCompat) bindings[47]
            , (androidx.appcompat.widget.SwitchCompat) bindings[59]
            , (androidx.appcompat.widget.SwitchCompat) bindings[63]
            , (androidx.appcompat.widget.SwitchCompat) bindings[40]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.TextView) bindings[72]
            , bindings[12] != null ? it.talvelix.databinding.ToolbarWhiteBinding.bind((android.view.View) bindings[12]) : null
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            );
        // Clears the tag that mapBindings read to find this slot, freeing the view's tag for other
        // use. The same applies to each of the setTag(null) calls below.
        this.aExtraOptionsLlNccQuality.setTag(null);
        // Registers buttonConfirm as a child binding so that its rebinds and lifecycle follow this
        // binding's.
        setContainedBinding(this.buttonConfirm);
        this.buttonSection.setTag(null);
        this.dialogBaggage.setTag(null);
        this.dialogBlind.setTag(null);
        this.dialogBuoni.setTag(null);
        this.dialogFleet.setTag(null);
        this.dialogLowCar.setTag(null);
        this.dialogPassengers.setTag(null);
        this.dialogPetsContainer.setTag(null);
        this.dialogPos.setTag(null);
        // Each divider slot is bound only when non-null, so a missing divider view leaves its
        // field null instead of throwing.
        this.mboundView0 = bindings[13] != null ? it.talvelix.databinding.DividerBinding.bind((android.view.View) bindings[13]) : null;
        this.mboundView10 = bindings[22] != null ? it.talvelix.databinding.DividerBinding.bind((android.view.View) bindings[22]) : null;
        this.mboundView11 = bindings[23] != null ? it.talvelix.databinding.DividerBinding.bind((android.view.View) bindings[23]) : null;
        this.mboundView2 = bindings[14] != null ? it.talvelix.databinding.DividerBinding.bind((android.view.View) bindings[14]) : null;
        this.mboundView3 = bindings[15] != null ? it.talvelix.databinding.DividerBinding.bind((android.view.View) bindings[15]) : null;
        this.mboundView4 = bindings[16] != null ? it.talvelix.databinding.DividerBinding.bind((android.view.View) bindings[16]) : null;
        this.mboundView5 = bindings[17] != null ? it.talvelix.databinding.DividerBinding.bind((android.view.View) bindings[17]) : null;
        this.mboundView6 = bindings[18] != null ? it.talvelix.databinding.DividerBinding.bind((android.view.View) bindings[18]) : null;
        this.mboundView7 = bindings[19] != null ? it.talvelix.databinding.DividerBinding.bind((android.view.View) bindings[19]) : null;
        this.mboundView8 = bindings[20] != null ? it.talvelix.databinding.DividerBinding.bind((android.view.View) bindings[20]) : null;
        this.mboundView9 = bindings[21] != null ? it.talvelix.databinding.DividerBinding.bind((android.view.View) bindings[21]) : null;
        this.rootContent.setTag(null);
        this.wheelchairContainer.setTag(null);
        // Stores this binding on the root view so that a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Schedules the first pass of executeBindings; without it nothing would be bound until
        // some change occurred.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 instead of OR-ing, then invalidates buttonConfirm as well, so
     * both levels rebind on the next scheduled pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        buttonConfirm.invalidateAll();
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    /**
     * Reports pending work if either this binding's flags are nonzero or buttonConfirm has pending
     * work; the toolbar and divider bindings are not checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonConfirm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Forwards the owner to buttonConfirm so that its observers follow the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonConfirm.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the only observable slot reserved in the constructor; any other id falls
     * through to false, which means no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonConfirm((it.talvelix.databinding.CustomButtonSmallBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals a change to the whole nested object. That sets bit 0, and returning true
     * lets the base class schedule a rebind; any other field id is ignored.
     */
    private boolean onChangeButtonConfirm(it.talvelix.databinding.CustomButtonSmallBinding ButtonConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags under the lock before doing any work, so a change that arrives mid-pass
     * sets them again and triggers another pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // execute the bindings
        executeBindingsOn(buttonConfirm);
    }
    /**
     * Starts with every bit set, so work counts as pending until executeBindings first runs. For
     * example, after the constructor, invalidateAll sets the value to 0x2, and the first
     * executeBindings resets it to 0. All reads and writes happen inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonConfirm
        flag 1 (0x2L): null
    flag mapping end*/
}
