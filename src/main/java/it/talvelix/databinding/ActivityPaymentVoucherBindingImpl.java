/*
 * Concrete binding for the payment voucher layout. It locates views once at construction, then
 * records changed inputs in a bit mask and applies only the affected updates when executeBindings
 * runs. The credit and currency setters set their own bit and request a rebind, and a change
 * reported by the included addToAccount button binding also sets a bit. executeBindings snapshots
 * and clears the mask under the lock, formats the credit text from credit and currency, and picks
 * the text colour from the sign of credit. The included button is invalidated, checked, given the
 * lifecycle owner and executed along with this binding.
 */
package it.talvelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import it.talvelix.R;

public class ActivityPaymentVoucherBindingImpl extends ActivityPaymentVoucherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine view slots in total; the custom_button_small layout is included under root slot 0
        // and its binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"custom_button_small"},
            new int[] {6},
            new int[] {R.layout.custom_button_small});
        // Maps view IDs to slots in the bindings array: toolbar 3, divider 4, animation 7, voucher
        // code 8; slots 1, 2 and 5 are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.animation, 7);
        sViewsWithIds.put(R.id.voucher_code, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Divider bound from slot 5; it is null when that slot was empty, so any use must check for
     * null.
     */
    @Nullable
    private final it.talvelix.databinding.DividerBinding mboundView11;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the mask with the
     * full-refresh bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPaymentVoucherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and fills a nine-element array, so the private
        // constructor can take each view out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (it.talvelix.databinding.CustomButtonSmallBinding) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (bindings[4] != null) ? it.talvelix.databinding.DividerBinding.bind((View) bindings[4]) : null
            , (android.widget.RelativeLayout) bindings[0]
            , (bindings[3] != null) ? it.talvelix.databinding.ToolbarWhiteBinding.bind((View) bindings[3]) : null
            , (it.talvelix.ui.view.components.CustomEditText) bindings[8]
            );
        // Registers the included button binding as local field 0, so its change notifications
        // arrive in onFieldChange.
        setContainedBinding(this.addToAccount);
        // Clears the tags that identified these views during mapping.
        this.availCredit.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (bindings[5] != null) ? it.talvelix.databinding.DividerBinding.bind((View) bindings[5]) : null;
        this.rootContent.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views show the current
        // credit and currency once executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 alone means recompute everything, because it
                // satisfies both the 0x1a and 0x12 tests in executeBindings.
                mDirtyFlags = 0x10L;
        }
        // Propagates the full invalidation to the included button so it rebinds as well.
        addToAccount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included button counts as pending for this binding too.
        if (addToAccount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable by id to the typed setter, and returns false for unknown ids so the
        // caller knows nothing was stored. The cast to double unboxes, so a null or non-Double
        // value for the credit id throws.
        if (4 == variableId) {
            setCredit((double) variable);
        }
        else if (19 == variableId) {
            setUser((it.talvelix.models.EAUser) variable);
        }
        else if (6 == variableId) {
            setCurrency((java.util.Currency) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCredit(double Credit) {
        this.mCredit = Credit;
        synchronized(this) {
            // Bit 0x2 marks credit dirty; it falls in both 0x1a and 0x12, so the next pass
            // refreshes both the text and the colour.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable it.talvelix.models.EAUser User) {
        // Only stores the value. It sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads it, so a new user alone leaves the views
        // unchanged.
        this.mUser = User;
    }
    @Override
    public void setCurrency(@Nullable java.util.Currency Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            // Bit 0x8 lies in 0x1a but not in 0x12, so a currency change reformats the credit text
            // and leaves the colour as it was.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included button follows the same lifecycle.
        addToAccount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included button, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAddToAccount((it.talvelix.databinding.CustomButtonSmallBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddToAccount(it.talvelix.databinding.CustomButtonSmallBinding AddToAccount, int fieldId) {
        // Records the button change in bit 0x1 and returns true, which tells the framework a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the mask under the lock, so setter calls made during this pass set
            // fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double credit = mCredit;
        java.util.Currency currency = mCurrency;
        java.lang.String creditString = null;
        boolean creditGtZero = false;
        int availCreditAndroidColorAndroidColorBlack26AvailCreditAndroidColorDarkerText = 0;

        // Mask 0x1a covers credit, currency and full invalidation, each of which needs new text.
        // For example, after setCurrency alone the mask is 0x8, so this block runs but the nested
        // colour block does not.
        if ((dirtyFlags & 0x1aL) != 0) {
            // Colour depends only on credit, so it is recomputed for bit 0x2 or 0x10. With credit
            // 12.5 it is darker_text; with 0 or a negative value it is black_26.
            if((dirtyFlags & 0x12L) != 0) {
                // read credit > 0
                creditGtZero = (credit) > (0);
                if(creditGtZero) {
                        // Bits 0x40 and 0x20 note in the local mask which colour branch was taken.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // read creditGtZero ? @color/darker_text : @color/black_26
                availCreditAndroidColorAndroidColorBlack26AvailCreditAndroidColorDarkerText = ((creditGtZero) ? (androidx.core.content.ContextCompat.getColor(getRoot().getContext(), R.color.darker_text)) : (androidx.core.content.ContextCompat.getColor(getRoot().getContext(), R.color.black_26)));
            }

                // read PriceExtKt.getReadableAvailableCredit(credit, currency)
                creditString = it.talvelix.ui.ext.PriceExtKt.getReadableAvailableCredit(credit, currency);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Uses the same 0x1a test as the computation, because otherwise creditString would
            // still be null and would blank the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availCredit, creditString);
        }
        // Matches the colour computation's test, so the colour variable's initial 0 never reaches
        // the view.
        if ((dirtyFlags & 0x12L) != 0) {
            this.availCredit.setTextColor(availCreditAndroidColorAndroidColorBlack26AvailCreditAndroidColorDarkerText);
        }
        // Runs the included button's pending bindings as part of this pass.
        executeBindingsOn(addToAccount);
    }
}
