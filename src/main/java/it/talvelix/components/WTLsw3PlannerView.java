/*
 * Third planner panel, built from one inflated layout: a planner switch, a sharing toggle, a
 * payment row, an options row and taxi buttons. Most setters forward a provider or listener to the
 * child view that uses it. Some feed more than one child: the sharing provider goes to both the
 * sharing view and the buttons, and the time provider is stored here as well as passed to the
 * buttons.
 */
package it.talvelix.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import it.talvelix.R;
import it.talvelix.models.temp.RequestConfiguration;

public class WTLsw3PlannerView extends WTComponent implements WTComponent.WTConfigurable {
  private WTSwitchPlannerView switchPlannerView;
  private WTSharingView       sharingView;
  private WTPaymentView       paymentView;
  private WTOptionsView       optionsView;
  private WTTaxiButtonsView   buttonsView;
  private FleetProvider       fleetProvider;
  private PriceInfoProvider   priceInfoProvider;
  private TimeProvider        timeProvider;

  public WTLsw3PlannerView(Context context) {
    super(context);
    init(context);
  }

  public WTLsw3PlannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public WTLsw3PlannerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * All five child views are looked up once here, and every later method reaches them through
   * these fields.
   */
  private void init(Context context) {
    inflate(context, R.layout.wt_lws3_planner, this);
    sharingView = findViewById(R.id.sharing_view);
    switchPlannerView = findViewById(R.id.switch_planner_view);
    paymentView = findViewById(R.id.payment_view);
    optionsView = findViewById(R.id.options_view);
    buttonsView = findViewById(R.id.buttons_view);
  }

  /**
   * Order is sharing, options, payment, then buttons. Each child pulls from the providers it was
   * given, so set those before calling this.
   */
  @Override public void configure() {
    sharingView.configure();
    optionsView.configure();
    paymentView.configure();
    buttonsView.configure();
  }

  /**
   * The planner switch is left out of configure() and changes only through this call, using the
   * switch settings from the request configuration.
   */
  public void configureSwitchPlanner(RequestConfiguration.PlannerSwitch plannerSwitch) {
    switchPlannerView.configurePlannerSwitch(plannerSwitch);
  }

  /**
   * Shared mode is pushed to the buttons, and the payment row is configured again right after, so
   * it is redrawn whenever sharing is toggled.
   */
  public void configureShared(boolean shared) {
    buttonsView.configureShared(shared);
    paymentView.configure();
  }

  private boolean isPickNow() {
    return timeProvider == null || timeProvider.isPickNow();
  }

  private boolean isLSWGte3() {
    return fleetProvider != null && fleetProvider.getFleet() != null && fleetProvider.getFleet().isLSWGte3();
  }

  private boolean isMaxPrice() {
    return priceInfoProvider != null && priceInfoProvider.getPriceInfo() != null && priceInfoProvider.getPriceInfo().isMaxPrice();
  }

  private boolean isFixedPrice() {
    return priceInfoProvider != null && priceInfoProvider.getPriceInfo() != null && priceInfoProvider.getPriceInfo().isFixedPrice();
  }

  public void setOnPaymentClickListener(OnClickListener onClickListener) {
    paymentView.setOnClickListener(onClickListener);
  }

  public void setOnOptionsClickListener(OnClickListener onClickListener) {
    optionsView.setOnClickListener(onClickListener);
  }

  public void setTimeProvider(TimeProvider timeProvider) {
    this.timeProvider = timeProvider;
    buttonsView.setTimeProvider(timeProvider);
  }

  public void setPriceInfoProvider(PriceInfoProvider priceInfoProvider) {
    this.priceInfoProvider = priceInfoProvider;
  }

  public void setFleetProvider(FleetProvider fleetProvider) {
    this.fleetProvider = fleetProvider;
  }

  public void setPaymentProvider(PaymentProvider provider) {
    paymentView.setPaymentProvider(provider);
  }

  public void setExtrasProvider(ExtrasProvider provider) {
    optionsView.setExtrasProvider(provider);
  }

  public void setPassengersProvider(PassengersProvider provider) {
    optionsView.setPassengersProvider(provider);
  }

  public void setSupportedExtrasProvider(SupportedExtrasProvider provider) {
    optionsView.setSupportExtrasProvider(provider);
  }

  public void setRideVoucherProvider(RideVoucherProvider provider) {
    buttonsView.setRideVoucherProvider(provider);
  }

  /**
   * One sharing provider serves both the sharing toggle and the buttons, so both read the same
   * sharing state.
   */
  public void setSharingProvider(SharingProvider provider) {
    sharingView.setSharingProvider(provider);
    buttonsView.setSharingProvider(provider);
  }

  public void setSwitchPlannerListener(CompoundButton.OnCheckedChangeListener listener) {
    switchPlannerView.setListener(listener);
  }

  public void setCallTaxiListener(OnClickListener listener) {
    buttonsView.setCallTaxiListener(listener);
  }

  public void setBookTaxiListener(OnClickListener listener) {
    buttonsView.setBookTaxiListener(listener);
  }

  public void setGetVoucherListener(OnClickListener listener) {
    buttonsView.setGetVoucherListener(listener);
  }

  public void setInfoVoucherListener(OnClickListener listener) {
    buttonsView.setInfoVoucherListener(listener);
  }

  public void setShareEnableListener(WTSharingView.OnSharedEnabledStatusChangeListener listener) {
    sharingView.setOnSharedEnabledStatusListener(listener);
  }

  /**
   * Delegates to the switch view's isVisibleAndChecked check rather than reading a checked flag
   * kept here.
   */
  public boolean getSwitchChecked() {
    return switchPlannerView.isVisibleAndChecked();
  }
}
