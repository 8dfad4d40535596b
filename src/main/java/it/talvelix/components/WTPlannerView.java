/*
 * Builds the trip-planner panel by inflating its layout and wiring each child view to providers on
 * the shared RequestConfiguration singleton, so children pull their data when configured instead
 * of being handed copies. Callers register click callbacks through the setters, which pass them
 * straight to the child that owns the control. configure() is the refresh entry point: it re-runs
 * every child's configure, chooses which sections, promotions and dialogs are visible from the
 * configuration, and then asks the sliding-panel listener to remeasure. The call-operator button
 * and the dialog tag carry state from one configure call to the next.
 */
package it.talvelix.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import it.talvelix.R;
import it.talvelix.adapters.FleetPhoneAdapter;
import it.talvelix.data.model.LottieData;
import it.talvelix.data.model.Promotion;
import it.talvelix.data.model.ServiceDialog;
import it.talvelix.models.EAInfoPage;
import it.talvelix.models.WTPriceInfo;
import it.talvelix.models.WTTaxiFleets;
import it.talvelix.models.enums.PanelExpansionState;
import it.talvelix.models.temp.RequestConfiguration;
import it.talvelix.ui.view.components.TripStagesDefinerItem;
import it.talvelix.utility.Utils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class WTPlannerView extends WTComponent implements WTComponent.WTConfigurable {
    private WTLsw3PlannerView lsw3View;
    private WTLsw1PlannerView lsw1View;
    private WTCtaAreaNotCoveredView ctaAreaNotCoveredView;
    private LottieAnimationView animLeft;
    private LottieAnimationView animRight;
    private WTPlannerMiniView addressesView;
    private WTPriceView priceView;
    private Function1<ServiceDialog, Unit> dialogManager;
    private WTSlidingPanelListener wtSlidingPanelListener;
    private ExtendedFloatingActionButton callOperatorButton;
    private String contactCenterPhone;
    private View dividerTop;
    private View plannerWrapper;
    /**
     * One Runnable instance is kept so the delayed shrink posted in configureCallCentralFab can
     * later be cancelled by removeCallbacks, which matches by reference.
     */
    private final Runnable extraShrinkAnimation = () -> callOperatorButton.shrink();

    public WTPlannerView(Context context) {
        super(context);
        init(context);
    }

    public WTPlannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WTPlannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.wt_planner, this);
        RequestConfiguration config = RequestConfiguration.getInstance();

        plannerWrapper = findViewById(R.id.planner_wrapper);

        animLeft = findViewById(R.id.animation_left);
        animRight = findViewById(R.id.animation_right);

        callOperatorButton = findViewById(R.id.call_operator_button);
        // Starting hidden matters: showHideLSW3 only configures the button while it is GONE, so
        // the first time the panel opens it is set up.
        callOperatorButton.setVisibility(GONE);

        priceView = findViewById(R.id.price_view);
        priceView.setPriceInfoProvider(config::getPriceInfo);

        dividerTop = findViewById(R.id.divider_top);

        WTTaxiFleets taxiFleets = WTTaxiFleets.getInstance();

        lsw1View = findViewById(R.id.lsw1Panel);
        // With no fleets singleton, lsw1View is left without a fleets provider.
        if (taxiFleets != null)
            lsw1View.setFleetsProvider(taxiFleets::getCurrentList);

        lsw3View = findViewById(R.id.lsw3Panel);
        lsw3View.setTimeProvider(config);
        lsw3View.setExtrasProvider(config::getExtras);
        lsw3View.setPassengersProvider(config::getPassengers);
        lsw3View.setPaymentProvider(config);
        lsw3View.setFleetProvider(config);
        lsw3View.setPriceInfoProvider(config::getPriceInfo);
        lsw3View.setRideVoucherProvider(config);
        lsw3View.setSharingProvider(config);
        lsw3View.setSupportedExtrasProvider(config::getSupportedExtras);
        // The selection is written to the configuration before priceView.configure runs, because
        // the price view reads its price through the configuration's getPriceInfo. The height is
        // recalculated last because the shared section may change size.
        lsw3View.setShareEnableListener(shared -> {
            config.setSharedSelected(shared);
            priceView.configure();
            lsw3View.configureShared(shared);
            recalculatePanelHeight();
        });

        addressesView = findViewById(R.id.addressesPanel);
        addressesView.setDepartureProvider(config::getDepartureAddress);
        addressesView.setDestinationProvider(config::getDestinationAddress);
        addressesView.setWaypointsProvider(config::getWayPointsAddresses);
        // Multi-stop is offered only when all three checks pass: multi-stop support, options can
        // be shown, and the level is at least LSW3.
        addressesView.setMultistopSupportedProvider(() -> config.isMultiStopsSupported() && config.canShowOptions() && config.isAtLeastLSW3());
        addressesView.setPlannerProvider(config);

        ctaAreaNotCoveredView = findViewById(R.id.ctaAreaNotCovered);
    }

    public void setAddressClickListener(Function1<Integer, Unit> listener) {
        addressesView.setAddressClickListener(listener);
    }

    public void setAddAddressClickListener(Function1<TripStagesDefinerItem.AddResult, Unit> listener) {
        addressesView.setAddAddressClickListener(listener);
    }

    public void setDeleteAddressClickListener(Function1<Integer, Unit> listener) {
        addressesView.setDeleteAddressClickListener(listener);
    }

    public void setItemDisableClickListener(Function1<Integer, Unit> listener) {
        addressesView.setItemDisableClickListener(listener);
    }

    public void setInfoClickListener(Function1<Integer, Unit> listener) {
        addressesView.setInfoClickListener(listener);
    }

    public void setOnClearListener(Function1<Integer, Unit> listener) {
        addressesView.setOnClearListener(listener);
    }

    public void setConfirmAddressClickListener(OnClickListener listener) {
        addressesView.setButtonClickListener(listener);
    }

    public void setOnMultitappaEnabled(Function0<Unit> listener) {
        addressesView.setOnMultitappaEnabled(listener);
    }

    public void setOnPhoneClickListener(FleetPhoneAdapter.OnItemActionListener listener) {
        lsw1View.setOnPhoneClickListener(listener);
    }

    public void setOnOptionsClickListener(OnClickListener listener) {
        lsw3View.setOnOptionsClickListener(listener);
    }

    public void setOnCallTaxiClickListener(OnClickListener listener) {
        lsw3View.setCallTaxiListener(listener);
        // The call-taxi listener is also installed as the get-voucher listener. A later
        // setGetVoucherListener call replaces only the voucher one.
        setGetVoucherListener(listener);
    }

    public void setOnTimeClickListener(OnClickListener listener) {
        lsw3View.setBookTaxiListener(listener);
    }

    public void setOnPriceClickListener(OnClickListener listener) {
        priceView.setOnClickListener(listener);
    }

    public void setOnPaymentClickListener(OnClickListener listener) {
        lsw3View.setOnPaymentClickListener(listener);
    }

    public void setGetVoucherListener(OnClickListener listener) {
        lsw3View.setGetVoucherListener(listener);
    }

    public void setInfoVoucherListener(OnClickListener listener) {
        lsw3View.setInfoVoucherListener(listener);
    }

    public void setCtaAreaNotCoveredClickListener(OnClickListener listener){
        ctaAreaNotCoveredView.setOnClickListener(listener);
    }

    @Override
    public void configure() {
        RequestConfiguration config = RequestConfiguration.getInstance();
        priceView.configure();
        addressesView.configure();
        lsw1View.configure();
        lsw3View.configure();
        // The shared section is drawn as selected only for SHAREABLE_SELECTED. Every other sharing
        // state, including null, passes false.
        lsw3View.configureShared(config.getSharingState() == WTPriceInfo.SharingState.SHAREABLE_SELECTED);
        ctaAreaNotCoveredView.configure();
        showHideLSW1(config.canShowOptions() && config.isLSW1());
        // LSW3 and the price view are shown only when getState is OPEN, which means options can be
        // shown and the level is at least LSW2.
        showHideLSW3(getState() == PanelExpansionState.OPEN);
        // With no promotions this passes null, which clears the view's tag, so the same dialog can
        // be offered again on a later configure.
        updateDialog(config.getPromotions() == null ? null : config.getPromotions().getPromotion_dialog());
        updateAnimation(animLeft, config.getPromotions() == null ? null : config.getPromotions().getPromotion_left());
        updateAnimation(animRight, config.getPromotions() == null ? null : config.getPromotions().getPromotion_right());
        // A service dialog, if any, is applied after the promotion dialog; without one the tag
        // the promotion dialog set is kept, so it is not shown again on the next configure.
        if (config.getServiceDialog() != null) updateDialog(config.getServiceDialog());
        showHideCtaAreaNotCovered(config.isAreaNotCovered());
        // Runs after every visibility change above, so the listener measures the final layout.
        recalculatePanelHeight();
    }

    /**
     * Reads the contact-center number again on every call. With a null or empty number the button
     * stays GONE, so the next opening of LSW3 tries again.
     */
    private void configureCallCentralFab() {
        contactCenterPhone = EAInfoPage.getContactCenterPhone();
        callOperatorButton.setVisibility(GONE);
        if (contactCenterPhone != null && !contactCenterPhone.isEmpty()) {
            callOperatorButton.extend();
            // The button appears extended and shrinks on its own after 5000 ms unless a tap
            // cancels it first.
            callOperatorButton.postDelayed(extraShrinkAnimation, 5000L);
            callOperatorButton.setVisibility(VISIBLE);
            callOperatorButton.setOnClickListener(v -> {
                // When the button is extended, the pending auto-shrink is cancelled and the call
                // starts only once the shrink animation finishes. When it is already shrunk, the
                // call starts at once.
                if (callOperatorButton.isExtended()) {
                    callOperatorButton.removeCallbacks(extraShrinkAnimation);
                    callOperatorButton.shrink(new ExtendedFloatingActionButton.OnChangedCallback() {
                        @Override
                        public void onShrunken(ExtendedFloatingActionButton extendedFab) {
                            callContactCenter(getContext());
                        }
                    });
                } else {
                    callContactCenter(getContext());
                }
            });
        }
    }

    public void configureSwitchPlanner(RequestConfiguration configuration, CompoundButton.OnCheckedChangeListener listener) {
        lsw3View.configureSwitchPlanner(configuration.getPlannerSwitch());
        lsw3View.setSwitchPlannerListener(listener);

    }

    private void callContactCenter(Context context) {
        // Placing a call requires a non-empty number; otherwise the tap does nothing.
        if (contactCenterPhone != null && !contactCenterPhone.isEmpty()) {
            Utils.callPhoneNumber(context, contactCenterPhone);
        }
    }

    private void recalculatePanelHeight() {
        if (wtSlidingPanelListener != null)
            wtSlidingPanelListener.update();
    }

    private void showHideLSW1(boolean show) {
        lsw1View.setVisibility(show ? VISIBLE : GONE);
    }

    private void showHideLSW3(boolean show) {
        // The top divider is shown only while the LSW3 section is hidden.
        dividerTop.setVisibility(show ? GONE : VISIBLE);
        priceView.setVisibility(show ? VISIBLE : GONE);
        lsw3View.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            if (callOperatorButton.getVisibility() == GONE) {
                configureCallCentralFab();
            }
        } else {
            // Cancelling the pending shrink and hiding the button means the next open runs
            // configureCallCentralFab again, which re-reads the number and re-extends the button.
            callOperatorButton.removeCallbacks(extraShrinkAnimation);
            callOperatorButton.setVisibility(GONE);
        }
    }

    /**
     * The view's own tag holds the id of the last dialog handed out. A dialog is passed to
     * dialogManager only when its id differs, so repeated configure calls with id A invoke it
     * once. The tag is set even when no manager is registered yet, so that dialog is not replayed
     * later.
     */
    private void updateDialog(ServiceDialog dialog) {
        if (dialog != null) {
            if (getTag() == null || !getTag().equals(dialog.get_id())) {
                setTag(dialog.get_id());
                if (dialogManager != null)
                    dialogManager.invoke(dialog);
            }
        } else {
            setTag(null);
        }
    }

    private void updateAnimation(LottieAnimationView animationView, Promotion promotion) {
        // A promotion without an animation is handled like no promotion: the view is hidden, its
        // tag cleared and playback paused.
        if (promotion != null && (promotion.getAnimation() != null)) {
            LottieData lottie = promotion.getAnimation();
            animationView.setVisibility(VISIBLE);
            lottie.applyTo(animationView);
        } else {
            animationView.setVisibility(View.GONE);
            animationView.setTag(null);
            animationView.pauseAnimation();
        }
    }

    private void showHideCtaAreaNotCovered(boolean show) {
        ctaAreaNotCoveredView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setSlidingPanelListener(WTSlidingPanelListener listener) {
        this.wtSlidingPanelListener = listener;
    }

    /**
     * Reads the configuration directly, so the result can change between configure calls.
     */
    public boolean isShowingOptions() {
        return RequestConfiguration.getInstance().canShowOptions();
    }

    public List<TripStagesDefinerItem.Stage> getAddresses() {
        return addressesView.getAddresses();
    }

    public void setOnAnimationsCLickListener(OnClickListener listener) {
        animRight.setOnClickListener(listener);
        animLeft.setOnClickListener(listener);
    }

    public void setDialogManager(Function1<ServiceDialog, Unit> dialogManager) {
        this.dialogManager = dialogManager;
    }

    /**
     * This decides the LSW3 section's visibility in configure. For example, canShowOptions true
     * with a level below LSW2 gives CLOSED.
     */
    public PanelExpansionState getState() {
        RequestConfiguration config = RequestConfiguration.getInstance();
        return config.canShowOptions() && config.isAtLeastLSW2() ? PanelExpansionState.OPEN : PanelExpansionState.CLOSED;
    }

    /**
     * Clears the same animation-view tags that updateAnimation clears when there is no animation.
     */
    public void resetAnimation() {
        animRight.setTag(null);
        animLeft.setTag(null);
    }

    /**
     * Returns the wrapper's laid-out height, which is 0 until the view has been laid out.
     */
    public int getPanelHeight() {
        return plannerWrapper.getHeight();
    }

    public boolean isSwitchChecked() {
        return lsw3View.getSwitchChecked();
    }

    public void setOnInfoTimeClickListener(OnClickListener listener){
    }
}
