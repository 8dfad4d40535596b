/*
 * Implements the payments screen binding: it finds the layout's views once, then refreshes them
 * from uiState and theme whenever either changes. Each setter stores its value, raises a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and does
 * only the work they select. uiState drives the payment method text, the ticket date and price
 * texts, and which of two views shows a payment method error, while theme colours the confirm
 * button. Bits 0x1 and 0x2 belong to uiState and theme, and 0x4 forces both groups to run.
 */
package it.dralelia.paymentskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import it.dralelia.paymentskit.BR;
import it.dralelia.paymentskit.R;

public class PaymentsFragmentBindingImpl extends PaymentsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 to 5 are missing from this table:
        // slot 0 is the root and the rest are found through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
        sViewsWithIds.put(R.id.divider1, 8);
        sViewsWithIds.put(R.id.view_payment_methods, 9);
        sViewsWithIds.put(R.id.iv_payments, 10);
        sViewsWithIds.put(R.id.divider2, 11);
        sViewsWithIds.put(R.id.view_ticket, 12);
        sViewsWithIds.put(R.id.iv_ticket, 13);
        sViewsWithIds.put(R.id.tv_ticket_name, 14);
        sViewsWithIds.put(R.id.progress, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public PaymentsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and collects 16 views into an array, indexed by tag or by the
        // id table above, then hands that array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PaymentsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            );
        // Clears the tags that were used to locate these views, so no binding markers remain on
        // them once lookup is done.
        this.buttonConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvPayments.setTag(null);
        this.tvTicketDate.setTag(null);
        this.tvTicketPrice.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first full bind here, because a setter may never be called.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4. That bit overlaps both the uiState mask 0x5 and the theme mask 0x6, so
     * the next pass recomputes every view. It also replaces the all-ones value the field starts
     * with.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.uiState == variableId) {
            setUiState((it.dralelia.paymentskit.ui.PaymentsUiState) variable);
        }
        else if (BR.theme == variableId) {
            setTheme((it.dralelia.paymentskit.ThemeParams) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(@Nullable it.dralelia.paymentskit.ui.PaymentsUiState UiState) {
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable it.dralelia.paymentskit.ThemeParams Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.theme);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidBooleanUiStatePaymentMethodErrorBooleanViewGONE = 0;
        java.lang.String javaLangStringUtilsUiStatePaymentsTicketUiStateSubTitle = null;
        java.lang.String javaLangStringUtilsUiStatePaymentsTicketUiStatePriceStringStringNull = null;
        int androidBooleanUiStatePaymentMethodErrorBooleanViewGONEViewVISIBLE = 0;
        java.lang.String javaLangStringUtilsUiStatePaymentMethodPaymentMethodStringStringNull = null;
        boolean androidBooleanUiStatePaymentMethodError = false;
        it.dralelia.paymentskit.ui.PaymentMethodUiState uiStatePaymentMethod = null;
        it.dralelia.paymentskit.ui.PaymentsTicketUiState uiStatePaymentsTicketUiState = null;
        int colorThemeSecondaryColorColorTransparent = 0;
        it.dralelia.paymentskit.ui.PaymentsUiState uiState = mUiState;
        int colorThemeTextColorOnSecondaryColorColorTransparent = 0;
        it.dralelia.paymentskit.ThemeParams theme = mTheme;

        // With a null uiState every local keeps its default: error is false and all strings are
        // null. tvPayments is then shown with null text and the error view is hidden.
        if ((dirtyFlags & 0x5L) != 0) {



                if (uiState != null) {
                    // read uiState.paymentMethod
                    uiStatePaymentMethod = uiState.getPaymentMethod();
                    // read uiState.paymentsTicketUiState
                    uiStatePaymentsTicketUiState = uiState.getPaymentsTicketUiState();
                    // read uiState.paymentMethodError
                    androidBooleanUiStatePaymentMethodError = uiState.getPaymentMethodError();
                }


                if ((dirtyFlags & 0x5L) != 0) {
                    if(androidBooleanUiStatePaymentMethodError) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                // A null paymentMethod or a null ticket state leaves the matching strings null,
                // and the null strings are still written to the views below.
                if(uiStatePaymentMethod != null) {
                    // read uiState.paymentMethod.paymentMethodString
                    javaLangStringUtilsUiStatePaymentMethodPaymentMethodStringStringNull = uiStatePaymentMethod.getPaymentMethodString();
                }
                if(uiStatePaymentsTicketUiState != null) {
                    // read uiState.paymentsTicketUiState.priceString
                    javaLangStringUtilsUiStatePaymentsTicketUiStatePriceStringStringNull = uiStatePaymentsTicketUiState.getPriceString();
                    // read uiState.paymentsTicketUiState.subTitle
                    javaLangStringUtilsUiStatePaymentsTicketUiStateSubTitle = uiStatePaymentsTicketUiState.getSubTitle();
                }
            // read uiState.paymentMethodError ? View.GONE : View.VISIBLE
            androidBooleanUiStatePaymentMethodErrorBooleanViewGONEViewVISIBLE = ((androidBooleanUiStatePaymentMethodError) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read uiState.paymentMethodError ? View.VISIBLE : View.GONE
            androidBooleanUiStatePaymentMethodErrorBooleanViewGONE = ((androidBooleanUiStatePaymentMethodError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null theme leaves both colours at 0, which is a fully transparent ARGB value.
                // The button's text and tint then become transparent.
                if (theme != null) {
                    // read theme.secondaryColor
                    colorThemeSecondaryColorColorTransparent = theme.getSecondaryColor();
                    // read theme.textColorOnSecondary
                    colorThemeTextColorOnSecondaryColorColorTransparent = theme.getTextColorOnSecondary();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.buttonConfirm.setTextColor(colorThemeTextColorOnSecondaryColorColorTransparent);
            // setBackgroundTintList exists only from API 21. On older devices the background is
            // left as it was and only the text colour changes.
            if (getBuildSdkInt() >= 21) {
                this.buttonConfirm.setBackgroundTintList(Converters.convertColorToColorStateList(colorThemeSecondaryColorColorTransparent));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The error view and tvPayments always get opposite visibilities. When
            // paymentMethodError is true, the error view is VISIBLE and tvPayments is GONE; when
            // it is false, the reverse holds.
            this.mboundView2.setVisibility(androidBooleanUiStatePaymentMethodErrorBooleanViewGONE);
            this.tvPayments.setVisibility(androidBooleanUiStatePaymentMethodErrorBooleanViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayments, javaLangStringUtilsUiStatePaymentMethodPaymentMethodStringStringNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicketDate, javaLangStringUtilsUiStatePaymentsTicketUiStateSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicketPrice, javaLangStringUtilsUiStatePaymentsTicketUiStatePriceStringStringNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiState
        flag 1 (0x2L): theme
        flag 2 (0x4L): null
        flags 3-6 (0x8L-0x40L): uiState.paymentMethodError branches
    flag mapping end*/
}
