/*
 * Concrete binding for the payments panel dialog, built on a dirty-bit scheme. setUiState stores
 * the state, sets bit 0x1 and asks for a rebind, and invalidateAll sets bit 0x2. executeBindings
 * takes a snapshot of the bits and clears them under the object's lock, then reads the state and
 * writes visibility and text to five views whenever either bit is set. The views are captured once
 * in the constructor from an array of sixteen slots filled by mapBindings.
 */
package it.talvelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;

public class PaymentsFragmentPanelDialogBindingImpl extends PaymentsFragmentPanelDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 15 are found by id; slots 0 to 4 have no entry here and are located through
        // their layout tags instead.
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.divider1, 7);
        sViewsWithIds.put(R.id.view_payment_methods, 8);
        sViewsWithIds.put(R.id.iv_payments, 9);
        sViewsWithIds.put(R.id.divider2, 10);
        sViewsWithIds.put(R.id.view_ticket, 11);
        sViewsWithIds.put(R.id.iv_ticket, 12);
        sViewsWithIds.put(R.id.tv_ticket_name, 13);
        sViewsWithIds.put(R.id.button_confirm, 14);
        sViewsWithIds.put(R.id.progress, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public PaymentsFragmentPanelDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one slot for each index 0 to 15 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PaymentsFragmentPanelDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange handles nothing.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags mapBindings used to locate the tag-found views are cleared once the views are
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvPayments.setTag(null);
        this.tvTicketDate.setTag(null);
        this.tvTicketPrice.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first full
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending bits, but 0x2 falls inside the 0x3 mask, so
                // the next pass still rewrites every bound view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from any setter or invalidateAll call until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the same id sent by notifyPropertyChanged in setUiState; any other id leaves the
        // state alone and returns false so the caller knows this layout lacks that variable.
        if (18 == variableId) {
            setUiState((it.talvelix.feature.payments.ui.PaymentsPanelUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(@Nullable it.talvelix.feature.payments.ui.PaymentsPanelUiState UiState) {
        // The field is stored before the dirty bit is set, so the pass triggered by requestRebind
        // reads the new value.
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change notification ever leads to a rebind from
        // here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so a setUiState racing with
            // this pass sets a new bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int uiStatePaymentMethodErrorViewIncorrectPaymentMethodViewDefault = 0;
        it.talvelix.feature.payments.ui.PaymentsTicketUiState uiStatePaymentsTicketUiState = null;
        java.lang.String uiStatePaymentMethodPaymentMethodString = null;
        boolean uiStatePaymentMethodError = false;
        java.lang.String uiStatePaymentsTicketUiStatePrice = null;
        java.lang.String uiStatePaymentsTicketUiStateSubTitle = null;
        int uiStatePaymentMethodErrorViewGONEViewDefault = 0;
        it.talvelix.feature.payments.ui.PaymentsPanelUiState uiState = mUiState;
        it.talvelix.feature.payments.ui.PaymentMethodUiState uiStatePaymentMethod = null;

        // The 0x3 mask covers both 0x1 from setUiState and 0x2 from invalidateAll, so either one
        // leads to the same full rewrite.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state every value keeps its default: the error flag is false and the
                // strings are null, so tvPayments ends up visible and empty, mboundView2 is hidden
                // and both ticket texts are cleared.
                if (uiState != null) {
                    // read uiState.paymentMethod
                    uiStatePaymentMethod = uiState.getPaymentMethod();
                    // read uiState.paymentsTicketUiState
                    uiStatePaymentsTicketUiState = uiState.getPaymentsTicketUiState();
                    // read uiState.paymentMethodError
                    uiStatePaymentMethodError = uiState.getPaymentMethodError();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (uiStatePaymentMethodError) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                if (uiStatePaymentMethod != null) {
                    // read uiState.paymentMethod.paymentMethodString
                    uiStatePaymentMethodPaymentMethodString = uiStatePaymentMethod.getPaymentMethodString();
                }
                if (uiStatePaymentsTicketUiState != null) {
                    // read uiState.paymentsTicketUiState.priceString
                    uiStatePaymentsTicketUiStatePrice = uiStatePaymentsTicketUiState.getPriceString();
                    // read uiState.paymentsTicketUiState.subTitle
                    uiStatePaymentsTicketUiStateSubTitle = uiStatePaymentsTicketUiState.getSubTitle();
                }

                // read uiState.paymentMethodError ? View.GONE : View.VISIBLE
                uiStatePaymentMethodErrorViewGONEViewDefault = ((uiStatePaymentMethodError) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read uiState.paymentMethodError ? View.VISIBLE : View.GONE
                uiStatePaymentMethodErrorViewIncorrectPaymentMethodViewDefault = ((uiStatePaymentMethodError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setVisibility(uiStatePaymentMethodErrorViewIncorrectPaymentMethodViewDefault);
            this.tvPayments.setVisibility(uiStatePaymentMethodErrorViewGONEViewDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayments, uiStatePaymentMethodPaymentMethodString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicketDate, uiStatePaymentsTicketUiStateSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicketPrice, uiStatePaymentsTicketUiStatePrice);
        }
    }
    /**
     * Starts with every bit set, so bindings count as pending even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
