/*
 * Binds a ticket screen's views to two inputs, a countdown object and a UI state object, and also
 * drives an included toolbar binding. Each setter stores its input, sets one bit in mDirtyFlags
 * and asks for a rebind. executeBindings later copies and clears those bits under the object lock,
 * then writes only the view groups whose bits are set. The constructor must fill every view field
 * before it calls invalidateAll, because that first full pass touches all of them. Invalidation,
 * the pending-bindings check, the lifecycle owner and execution are each passed on to the toolbar
 * binding as well.
 */
package it.talvelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TplTicketFragmentBindingImpl extends TplTicketFragmentBinding {

    /**
     * Describes the single include: slot 0, the root, holds a toolbar_close layout whose binding
     * is placed in slot 14 of the 19-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_close"},
            new int[] {14},
            new int[] {it.talvelix.R.layout.toolbar_close});
        // Views reached only by id rather than through a binding expression; each gets a fixed
        // slot from 15 to 18, so the constructor can cast it by position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.talvelix.R.id.scroll_view, 15);
        sViewsWithIds.put(it.talvelix.R.id.imageview_ticket_image, 16);
        sViewsWithIds.put(it.talvelix.R.id.textView_pnr, 17);
        sViewsWithIds.put(it.talvelix.R.id.spacer1, 18);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    /**
     * This field and the progress bar above hold slots 0 and 5, the two value-bearing views that
     * are not passed to the parent constructor; slot 0 is the root layout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root hierarchy once and fills a 19-entry array using the include and
     * id tables above, then hands that array to the private constructor.
     */
    public TplTicketFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type it must hold, so a layout with a different view type at a slot
     * throws ClassCastException here. The 1 passed to super is the number of observed local
     * fields, and the toolbar is local field 0.
     */
    private TplTicketFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ScrollView) bindings[15]
            , (androidx.legacy.widget.Space) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (it.talvelix.databinding.ToolbarCloseBinding) bindings[14]
            , (android.widget.Button) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            );
        // Resets the tags only of views that receive values; the id-only views in slots 15 to 18
        // are left untouched.
        this.discoverButton.setTag(null);
        this.frameLayoutQrCode.setTag(null);
        this.imageviewQrCode.setTag(null);
        this.lottieCountdown.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.progress.setTag(null);
        this.textViewCountdown.setTag(null);
        this.textViewQrBand.setTag(null);
        this.textViewScanQrHint.setTag(null);
        this.textViewTicketStatus.setTag(null);
        this.textViewValidity.setTag(null);
        // Slot 14 holds a binding rather than a view, so it is linked to this binding as a
        // contained child instead of having its tag reset.
        setContainedBinding(this.toolbar);
        this.validateButton.setTag(null);
        this.validateButtonSection.setTag(null);
        // Stores this binding on the root so a later lookup of the binding for the same view can
        // find it.
        setRootTag(root);
        // Must come last, because it schedules a full pass that reads every field assigned above.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than OR-ing them in. Bit 0x8 alone is enough, because both masks
     * tested in executeBindings, 0xa and 0xc, contain it, so the next pass rewrites every view
     * group. The toolbar is invalidated as well before the rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding or the included toolbar has work waiting; the toolbar is asked
     * outside this object's lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps a generic variable id to its typed setter: 15 goes to the countdown and 16 to the UI
     * state. Any other id changes nothing and returns false. A value of the wrong type for 15 or
     * 16 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setTplTicketCountdown((it.talvelix.feature.ticket.ui.TplTicketCountdown) variable);
        }
        else if (16 == variableId) {
            setTplTicketUiState((it.talvelix.feature.ticket.ui.TplTicketUiState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 marks only the countdown text as stale. The OR is done under the lock because
     * executeBindings reads and clears the same field under that lock. notifyPropertyChanged(15)
     * informs listeners on this binding, and requestRebind schedules the pass.
     */
    @Override
    public void setTplTicketCountdown(@Nullable it.talvelix.feature.ticket.ui.TplTicketCountdown TplTicketCountdown) {
        this.mTplTicketCountdown = TplTicketCountdown;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x4 marks every view driven by the UI state. A null state is accepted and binds the
     * default values traced in executeBindings.
     */
    @Override
    public void setTplTicketUiState(@Nullable it.talvelix.feature.ticket.ui.TplTicketUiState TplTicketUiState) {
        this.mTplTicketUiState = TplTicketUiState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * The toolbar receives the same lifecycle owner, so both bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the included toolbar, is observed; any other id returns false and
     * triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((it.talvelix.databinding.ToolbarCloseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the toolbar counts: it sets bit 0x1 and returns true so a rebind follows.
     * No mask in executeBindings tests 0x1; the toolbar's own views are refreshed by
     * executeBindingsOn at the end of every pass.
     */
    private boolean onChangeToolbar(it.talvelix.databinding.ToolbarCloseBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. The flags are copied and zeroed under the lock first, so a setter
     * called during the pass leaves its bit for the next pass instead of losing it. Each mask
     * combines a variable bit with the full-invalidate bit 0x8: 0xa is 0x2 or 0x8 for the
     * countdown, and 0xc is 0x4 or 0x8 for the UI state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tplTicketCountdownTime = null;
        it.talvelix.feature.ticket.ui.TplTicketCountdown tplTicketCountdown = mTplTicketCountdown;
        it.talvelix.feature.ticket.ui.TplTicketUiState tplTicketUiState = mTplTicketUiState;
        // read qrCodeUiState.expiredText
        java.lang.String qrCodeUiStateExpiredText = null;
        // read tplTicketUiState.validity
        java.lang.String tplTicketUiStateValidity = null;
        // read tplTicketUiState.qrAlpha
        float tplTicketUiStateQrAlpha = 0;
        // read tplTicketUiState.active ? @string/tpl_ticket_active : @string/tpl_ticket_not_active
        java.lang.String tplTicketUiStateActiveStatusText = null;
        // read tplTicketUiState.active ? @color/white : @color/accentText
        int tplTicketUiStateActiveStatusTextColor = 0;
        // read tplTicketUiState.active ? @color/dralelia_green : @color/accent
        int tplTicketUiStateActiveStatusTint = 0;
        // read tplTicketUiState.active ? @color/dralelia_green : @color/accent
        int tplTicketUiStateActiveQrCodeTint = 0;
        // read tplTicketUiState.active ? View.VISIBLE : View.GONE
        int tplTicketUiStateActiveViewVISIBLEViewGONE = 0;
        // read tplTicketUiState.active ? View.GONE : View.VISIBLE
        int tplTicketUiStateActiveViewGONEViewVISIBLE = 0;
        // read tplTicketUiState.allowDiscovery ? View.VISIBLE : View.GONE
        int tplTicketUiStateAllowDiscoveryViewVISIBLEViewGONE = 0;
        // read tplTicketUiState.buttonLoading ? View.VISIBLE : View.GONE
        int tplTicketUiStateButtonLoadingViewVISIBLEViewGONE = 0;
        // read !tplTicketUiState.buttonLoading
        boolean tplTicketUiStateButtonLoadingEscDecl = false;
        // read tplTicketUiState.showScanQrHint ? View.VISIBLE : View.GONE
        int tplTicketUiStateShowScanQrHintViewVISIBLEViewGONE = 0;
        // read tplTicketUiState.showQrBand ? View.VISIBLE : View.GONE
        int tplTicketUiStateShowQrBandViewVISIBLEViewGONE = 0;
        // read tplTicketUiState.qrLoading ? View.VISIBLE : View.GONE
        int tplTicketUiStateQrLoadingViewVISIBLEViewGONE = 0;

        // Runs on a countdown change or a full pass. A null countdown leaves the time null, which
        // clears the countdown text.
        if ((dirtyFlags & 0xaL) != 0) {
            // read tplTicketCountdown.time
            tplTicketCountdownTime = (tplTicketCountdown != null) ? tplTicketCountdown.getTime() : null;
        }
        // Runs on a UI-state change or a full pass. With a null state every boolean stays false
        // and qrAlpha stays 0. Active false hides the countdown views, shows validity and the
        // validate section, and sets tpl_ticket_not_active in accentText on an accent tint.
        // buttonLoading false hides the progress view and enables the validate button. Alpha 0
        // makes the QR image fully transparent.
        if ((dirtyFlags & 0xcL) != 0) {
            it.talvelix.feature.ticket.ui.QrCodeUiState tplTicketUiStateQrCodeUiState = null;
            boolean tplTicketUiStateActive = false;
            boolean tplTicketUiStateAllowDiscovery = false;
            boolean tplTicketUiStateButtonLoading = false;
            boolean tplTicketUiStateShowScanQrHint = false;
            boolean tplTicketUiStateShowQrBand = false;
            boolean tplTicketUiStateQrLoading = false;

            if (tplTicketUiState != null) {
                // read tplTicketUiState.qrCodeUiState
                tplTicketUiStateQrCodeUiState = tplTicketUiState.getQrCodeUiState();
                // read tplTicketUiState.active
                tplTicketUiStateActive = tplTicketUiState.getActive();
                // read tplTicketUiState.validity
                tplTicketUiStateValidity = tplTicketUiState.getValidity();
                // read tplTicketUiState.allowDiscovery
                tplTicketUiStateAllowDiscovery = tplTicketUiState.getAllowDiscovery();
                // read tplTicketUiState.buttonLoading
                tplTicketUiStateButtonLoading = tplTicketUiState.getButtonLoading();
                // read tplTicketUiState.qrAlpha
                tplTicketUiStateQrAlpha = tplTicketUiState.getQrAlpha();
                // read tplTicketUiState.showScanQrHint
                tplTicketUiStateShowScanQrHint = tplTicketUiState.getShowScanQrHint();
                // read tplTicketUiState.showQrBand
                tplTicketUiStateShowQrBand = tplTicketUiState.getShowQrBand();
                // read tplTicketUiState.qrLoading
                tplTicketUiStateQrLoading = tplTicketUiState.getQrLoading();
            }

            // Each boolean sets one of a pair of bits in the local flag copy, one bit for true and
            // one for false. That copy is dropped when the method returns.
            if ((dirtyFlags & 0xcL) != 0) {
                if (tplTicketUiStateActive) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (tplTicketUiStateAllowDiscovery) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (tplTicketUiStateButtonLoading) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (tplTicketUiStateShowScanQrHint) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (tplTicketUiStateShowQrBand) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (tplTicketUiStateQrLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // expiredText is read only through the nested QR state. If that nested state is null,
            // the band text is cleared, but the band's visibility still follows showQrBand.
            if (tplTicketUiStateQrCodeUiState != null) {
                // read qrCodeUiState.expiredText
                qrCodeUiStateExpiredText = tplTicketUiStateQrCodeUiState.getExpiredText();
            }

            // The status tint and the QR frame tint use the same pair of colors, each resolved
            // through its own view: dralelia_green when active, accent otherwise.
            tplTicketUiStateActiveStatusTint = ((tplTicketUiStateActive) ? (getColorFromResource(this.textViewTicketStatus, it.talvelix.R.color.dralelia_green)) : (getColorFromResource(this.textViewTicketStatus, it.talvelix.R.color.accent)));
            // Chooses the resource id first and then resolves one color: white when active,
            // accentText otherwise.
            tplTicketUiStateActiveStatusTextColor = getColorFromResource(this.textViewTicketStatus, ((tplTicketUiStateActive) ? (it.talvelix.R.color.white) : (it.talvelix.R.color.accentText)));
            // This value and the one computed at 304 are always opposite. Active shows the
            // countdown and Lottie views while hiding validity and the validate section, and
            // inactive reverses that.
            tplTicketUiStateActiveViewVISIBLEViewGONE = ((tplTicketUiStateActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            tplTicketUiStateActiveStatusText = ((tplTicketUiStateActive) ? (this.textViewTicketStatus.getResources().getString(it.talvelix.R.string.tpl_ticket_active)) : (this.textViewTicketStatus.getResources().getString(it.talvelix.R.string.tpl_ticket_not_active)));
            tplTicketUiStateActiveQrCodeTint = ((tplTicketUiStateActive) ? (getColorFromResource(this.frameLayoutQrCode, it.talvelix.R.color.dralelia_green)) : (getColorFromResource(this.frameLayoutQrCode, it.talvelix.R.color.accent)));
            tplTicketUiStateButtonLoadingViewVISIBLEViewGONE = ((tplTicketUiStateButtonLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The validate button is disabled exactly while buttonLoading is true, which is also
            // when the progress view is VISIBLE.
            tplTicketUiStateButtonLoadingEscDecl = !tplTicketUiStateButtonLoading;
            tplTicketUiStateQrLoadingViewVISIBLEViewGONE = ((tplTicketUiStateQrLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            tplTicketUiStateActiveViewGONEViewVISIBLE = ((tplTicketUiStateActive) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            tplTicketUiStateShowQrBandViewVISIBLEViewGONE = ((tplTicketUiStateShowQrBand) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            tplTicketUiStateAllowDiscoveryViewVISIBLEViewGONE = ((tplTicketUiStateAllowDiscovery) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            tplTicketUiStateShowScanQrHintViewVISIBLEViewGONE = ((tplTicketUiStateShowScanQrHint) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Writes happen only on a UI-state or full pass, so a countdown-only pass with bit 0x2
        // alone leaves all of these views as they are.
        if ((dirtyFlags & 0xcL) != 0) {
            this.discoverButton.setVisibility(tplTicketUiStateAllowDiscoveryViewVISIBLEViewGONE);
            this.lottieCountdown.setVisibility(tplTicketUiStateActiveViewVISIBLEViewGONE);
            // The slot-5 progress bar follows qrLoading, while the progress field follows
            // buttonLoading.
            this.mboundView5.setVisibility(tplTicketUiStateQrLoadingViewVISIBLEViewGONE);
            this.progress.setVisibility(tplTicketUiStateButtonLoadingViewVISIBLEViewGONE);
            this.textViewCountdown.setVisibility(tplTicketUiStateActiveViewVISIBLEViewGONE);
            this.textViewQrBand.setVisibility(tplTicketUiStateShowQrBandViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewQrBand, qrCodeUiStateExpiredText);
            this.textViewScanQrHint.setVisibility(tplTicketUiStateShowScanQrHintViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTicketStatus, tplTicketUiStateActiveStatusText);
            this.textViewTicketStatus.setTextColor(tplTicketUiStateActiveStatusTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewValidity, tplTicketUiStateValidity);
            this.textViewValidity.setVisibility(tplTicketUiStateActiveViewGONEViewVISIBLE);
            this.validateButton.setEnabled(tplTicketUiStateButtonLoadingEscDecl);
            this.validateButtonSection.setVisibility(tplTicketUiStateActiveViewGONEViewVISIBLE);
            // setBackgroundTintList exists on View from API 21. On older builds both tints are
            // skipped and the views keep their layout backgrounds.
            if(getBuildSdkInt() >= 21) {
                // api target 21

                this.frameLayoutQrCode.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(tplTicketUiStateActiveQrCodeTint));
                this.textViewTicketStatus.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(tplTicketUiStateActiveStatusTint));
            }
            // View.setAlpha exists from API 11, so below that the QR image keeps its layout alpha.
            if(getBuildSdkInt() >= 11) {
                // api target 11

                this.imageviewQrCode.setAlpha(tplTicketUiStateQrAlpha);
            }
        }
        // The countdown text is written on bit 0x2 or 0x8, independent of whether the UI state
        // changed.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCountdown, tplTicketCountdownTime);
        }
        // Runs the toolbar's own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
