/*
 * Runs the home screen's booking flow on top of SupportHomeExtensionActivity. All planner, map and
 * request code reads and writes the one RequestConfiguration instance taken in onCreate. After
 * each change, manageConfiguration redraws the planner and the map and, once there is a departure,
 * asks for a new estimate. showPanel keeps at most one of four panels visible and records which in
 * panel, and back navigation follows that record. Every server reply goes through the single
 * onSuccessResponse set in initNetworkHandler, which dispatches on the handler's type. A created
 * request opens the ride screen, and a fetched user can resume a taxi call put off by the login
 * panel.
 */
package it.talvelix.activities_home;

import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import it.talvelix.utility.braze.BrazeIntentUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import it.dralelia.map.LatLng;
import it.dralelia.map.LatLngBoundsBuilder;
import it.dralelia.map.Map;
import it.dralelia.map.OnMapReadyCallback;
import it.talvelix.R;
import it.talvelix.activities_home.home.SupportHomeExtensionActivity;
import it.talvelix.activities_home.home.ePanelHome;
import it.talvelix.activities_home.shop.ShopServicesFragment;
import it.talvelix.activities_planning.AddressSelectionType;
import it.talvelix.activities_planning.DateSelectorActivity;
import it.talvelix.activities_planning.ExtraOptionsActivity;
import it.talvelix.activities_planning.SelectAddressActivity;
import it.talvelix.activities_ride.RideActivity;
import it.talvelix.activities_tariffamassima.TariffaMassimaGarantitaDescriptionActivity;
import it.talvelix.base.DraleLia;
import it.talvelix.components.VDCDialog;
import it.talvelix.components.WTPlannerView;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.RestClientManager;
import it.talvelix.connection.handlers.GetEstimation;
import it.talvelix.connection.handlers.GetFleetsHandler;
import it.talvelix.connection.handlers.GetLocationHandler;
import it.talvelix.connection.handlers.GetUserHandler;
import it.talvelix.connection.handlers.LogoutHandler;
import it.talvelix.connection.handlers.NewRequestV3Handler;
import it.talvelix.databinding.CustomDialogHelpBinding;
import it.talvelix.feature.activities.notifications.NotificationHandler;
import it.talvelix.feature.activities.notifications.NotificationsExtKt;
import it.talvelix.feature.activities.notifications.ServiceActivityNotificationHandlerFactory;
import it.talvelix.feature.activities.notifications.ServiceNotificationsExtKt;
import it.talvelix.feature.tripo.TripoViewModel;
import it.talvelix.models.EAAddress;
import it.talvelix.models.EAInfoPage;
import it.talvelix.models.EAUser;
import it.talvelix.models.WTPriceInfo;
import it.talvelix.models.constants.Constants;
import it.talvelix.models.constants.PreferencesCodes;
import it.talvelix.models.enums.PaymentMethodTypeEnum;
import it.talvelix.models.temp.RequestConfiguration;
import it.talvelix.ui.Navigator;
import it.talvelix.ui.view.components.TripStagesDefinerItem;
import it.talvelix.ui.viewmodel.CreditViewModel;
import it.talvelix.ui.viewmodel.UserViewModel;
import it.talvelix.util.MapsProxy;
import it.talvelix.utility.DialogUtils;
import it.talvelix.utility.GeoLocationUtils;
import it.talvelix.utility.OnReverseGeocodingListener;
import it.talvelix.utility.Utils;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import static org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt.getViewModel;

/**
 * The home screen's booking flow, under HomeActivity: the map with the trip's points, the planner
 * panel (addresses, time, options, call), the login and cancelled-ride panels, and the request sent
 * from the configuration (RequestConfiguration) to the ride screen.
 */
public abstract class SupportHomeActivity extends SupportHomeExtensionActivity
    implements OnMapReadyCallback, ShopServicesFragment.ShopFabsClickListener, VDCDialog.VDCDialogContainer,
        DrawerManager.IDrawerUser {

  /** Operations run once the user has logged in from the login panel. */
  static final int OPERATION_NONE = -1;
  /**
   * callTaxi stores this when the user is logged out. The GetUserHandler reply runs callTaxi again
   * when it comes after a login, then resets the value to OPERATION_NONE.
   */
  static final int OPERATION_CALL_TAXI = 3;

  static final int REQUEST_SELECT_DATE = 33;
  static final int REQUEST_OPTIONS = 38;
  static final int REQUEST_LOGIN = 40;
  /**
   * Used by openAddressSelection; indexWaitingForAddress records which planner row the answer
   * belongs to.
   */
  static final int REQUEST_ADDRESS_FROM_PLANNER = 53;
  /**
   * Passed to RideActivity.openActivity when a request is created.
   */
  static final int REQUEST_RIDE = 36;

  protected Toolbar toolbar;
  protected View menuBadge;
  protected TextView menuBadgeValue;
  protected View banner;
  protected View bannerInviteFriend;
  protected DrawerManager _drawerManager;
  protected SlidingUpPanelLayout slidingLayout;
  protected WTPlannerView panelPlanner;
  protected Map mMap;
  protected Dialog mChargeTypeDialog;
  /**
   * The shared RequestConfiguration instance; the planner, map drawing, estimates and requests all
   * work on it.
   */
  protected RequestConfiguration configuration;
  public UserViewModel userViewModel;
  public TripoViewModel tripoViewModel;
  /** Planner row whose address is being chosen (see HomeActivity.handleAddressSelectionFromPlanner). */
  protected int indexWaitingForAddress = 0;
  /**
   * Set by callGetUser and cleared after every GetUserHandler reply, so a deferred call runs only
   * after the user fetch that follows a login.
   */
  protected boolean fromLogin = false;
  protected int operationAfterLogin = OPERATION_NONE;

  /**
   * Set from outside through setToLogIn. showPendingDialogs clears it and returns to the planner
   * once the user is logged in.
   */
  private boolean toLogIn = false;
  /**
   * Starts at PLANNER_MINI. isMenuShowed and onBackAction read it, so it must change only through
   * showPanel.
   */
  private ePanelHome panel = ePanelHome.PLANNER_MINI;
  private View panelCtaLogin;
  private View panelConfirm;
  private View panelRideCanceled;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Assigned before super.onCreate, so any override the base onCreate reaches already sees it.
    configuration = RequestConfiguration.getInstance();
    super.onCreate(savedInstanceState);
    // Koin view models scoped to this activity, with no qualifier or parameters.
    userViewModel = getViewModel(this, JvmClassMappingKt.getKotlinClass(UserViewModel.class), null, null);
    tripoViewModel = getViewModel(this, JvmClassMappingKt.getKotlinClass(TripoViewModel.class), null, null);
    // Installs the reply callback before the first request below is sent.
    initNetworkHandler();
    SupportHomeMenuKt.registerSettingsForegroundLocationActivityResultLauncher(this, this);
    // Does nothing for a logged-out user; the GetUserHandler reply calls it again once a user is
    // fetched.
    initializeSdks();
    // the location's configuration: payment methods, info pages, the drawer's entries
    GetLocationHandler location = new GetLocationHandler(this, this);
    // Its reply only refreshes the drawer's user info in onSuccessResponse.
    RestClientManager.getLocation(this, location, false);
  }

  @Override
  protected void onResume() {
    super.onResume();
    startLocationWithPermission(false);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // the position the services menu asked for (SupportHomeMenu): granted, the menu opens
    if (requestCode == 14 && isFineLocationGranted()) {
      startLocation(false);
      // Location is started before the services menu opens.
      showFabMenuFragment();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // the date screen returns the chosen time, or none for a ride now
    if (requestCode == REQUEST_SELECT_DATE && resultCode == RESULT_OK && data != null) {
      configuration.setPickTime((Date) data.getSerializableExtra(DateSelectorActivity.EXTRA_RESULT_DATE));
    }
    // the pickup point (or address) chosen on PickupPointSelectionActivity becomes the departure
    if (requestCode == 50 && resultCode == RESULT_OK && data != null) {
      configuration.setDeparturePoint((EAAddress) data.getSerializableExtra("extra_param1"));
    }
  }

  public void configureToolBar(View toolbar) {
    // Any other view is ignored, drawer icon included.
    if (toolbar instanceof Toolbar) {
      setSupportActionBar((Toolbar) toolbar);
      if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);
      View drawerIcon = toolbar.findViewById(R.id.drawer_icon);
      // _drawerManager is read at click time, so it may be assigned after this call.
      if (drawerIcon != null) drawerIcon.setOnClickListener(v -> _drawerManager.openDrawer());
    }
  }

  /** The invite banner shows only to a logged-in user, with the user's referral. */
  protected void toggleBannerInvited() {
    if (bannerInviteFriend != null) {
      bannerInviteFriend.setVisibility(EAUser.getInstance().isLogged() ? View.VISIBLE : View.GONE);
      if (EAUser.getInstance().isLogged()) getViewModel(this, JvmClassMappingKt.getKotlinClass(CreditViewModel.class), null, null).getReferral(false);
    }
  }

  // region panels

  protected void setPanels() {
    // Must run before the configure and showPanel methods: they null-check these fields and do
    // nothing while they are null.
    panelPlanner = findViewById(R.id.panel_home_planner_mini);
    panelCtaLogin = findViewById(R.id.panel_cta_login);
    panelConfirm = findViewById(R.id.panel_home_confirm);
    panelRideCanceled = findViewById(R.id.panel_home_cta_ride_canceled);
  }

  protected void configureSlidingUpPanel() {
    if (slidingLayout != null) {
      slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }
  }

  protected void configureFab() {
    View fab = findViewById(R.id.fab);
    if (fab != null) fab.setOnClickListener(v -> centerOnUser());
    View fabMenu = findViewById(R.id.fab_menu);
    if (fabMenu != null) fabMenu.setOnClickListener(v -> SupportHomeMenuKt.shopServicesClicked(this));
  }

  protected void configureCtaLogin() {
    // The three buttons must exist in the panel's layout, as their lookups are used without a null
    // check.
    if (panelCtaLogin == null) return;
    TextView in = panelCtaLogin.findViewById(R.id.cta_login_button_in);
    in.setText(R.string.action_sign_in_short);
    in.setOnClickListener(v -> Navigator.goToSignIn(this, false));
    TextView up = panelCtaLogin.findViewById(R.id.cta_login_button_up);
    up.setText(R.string.nav_signup);
    up.setOnClickListener(v -> Navigator.goToSignup(this, false, false));
    TextView noThanks = panelCtaLogin.findViewById(R.id.cta_login_no_thanks_btn);
    noThanks.setText(R.string.not_now);
    noThanks.setOnClickListener(v -> forcePlannerMini());
  }

  protected void configurePlannerMini() {
    if (panelPlanner == null) return;
    // These listeners are Kotlin function types called from Java, so each must return
    // Unit.INSTANCE.
    panelPlanner.setAddressClickListener(index -> {
      openAddressSelection(index);
      return Unit.INSTANCE;
    });
    panelPlanner.setAddAddressClickListener(result -> {
      // no stop without a destination, none past the planner's last stage
      if (result instanceof TripStagesDefinerItem.AddResult.Error) {
        showAlert(((TripStagesDefinerItem.AddResult.Error) result).getError());
      } else {
        // The new row's index is the current address count: with departure and destination (2
        // addresses), row 2 is opened, and openAddressSelection treats it as a destination.
        openAddressSelection(panelPlanner.getAddresses().size());
      }
      return Unit.INSTANCE;
    });
    panelPlanner.setDeleteAddressClickListener(index -> {
      // rows between the departure (0) and the destination are the waypoints
      if (index > 0 && index - 1 < configuration.getWayPointsCount()) {
        configuration.removeWayPoint(index - 1);
        manageConfiguration();
      }
      return Unit.INSTANCE;
    });
    panelPlanner.setOnCallTaxiClickListener(v -> callTaxi());
    // The current pick time is handed over so the date screen starts from it; the answer returns
    // to onActivityResult under REQUEST_SELECT_DATE.
    panelPlanner.setOnTimeClickListener(v -> Navigator.goToSelectDate(this, null, TimeZone.getDefault(), 10,
        Collections.emptyList(), 0, configuration.getPickTime(), REQUEST_SELECT_DATE));
    panelPlanner.setOnOptionsClickListener(v -> startActivityForResult(new Intent(this, ExtraOptionsActivity.class), REQUEST_OPTIONS));
    panelPlanner.setOnPaymentClickListener(v -> Navigator.goToPaymentsListForResult(this, Constants.ADD_PAYMENT_RESULT));
    panelPlanner.setOnPriceClickListener(v -> onPriceClicked());
    panelPlanner.setSlidingPanelListener(() -> {
      // The sliding layout's collapsed height follows the planner's height whenever the planner
      // reports a change.
      if (slidingLayout != null) slidingLayout.setPanelHeight(panelPlanner.getPanelHeight());
    });
    panelPlanner.configure();
  }

  /** A free fare asks how it is charged (its info opens the payment modes screen); a maximum fare is explained. */
  private void onPriceClicked() {
    WTPriceInfo price = configuration.getPriceInfo();
    if (price != null && price.isTariffaLibera()) {
      // The chosen charge type is stored in preferences, where callTaxi reads it for the request,
      // and then the confirm panel is redrawn.
      mChargeTypeDialog = DialogUtils.createDialogTariffaLiberaPaymentModeSelection(this, chargeType -> {
        PreferencesCodes.setChargeType(chargeType);
        setConfirmPanel(configuration);
        return Unit.INSTANCE;
      }, v -> Navigator.goToPaymentModeSelection(this, Constants.SELECT_PAYMENT_MODE));
      mChargeTypeDialog.show();
    } else if (price != null && price.isMaxPrice()) {
      startActivity(new Intent(this, TariffaMassimaGarantitaDescriptionActivity.class));
    }
  }

  /** VDC Pay's code, checked on its dialog, goes with the request. */
  @Override
  public void onVDCCodeVerified(@NonNull String code) {
    configuration.setVDCCode(code);
    // callTaxi is entered again with the code stored, so its VDC step is passed when the code
    // counts as valid.
    callTaxi();
  }

  protected void configureConfirmPanel() {
    if (panelConfirm == null) return;
    View cancel = panelConfirm.findViewById(R.id.confirm_cancel_button);
    if (cancel != null) cancel.setOnClickListener(v -> forcePlannerMini());
  }

  protected void configureCtaCancelledPanel() {
    if (panelRideCanceled != null) panelRideCanceled.setOnClickListener(v -> forcePlannerMini());
  }

  private void showPanel(ePanelHome newPanel) {
    // Recorded even when the panel views are still null, so the back handling follows the logical
    // panel.
    panel = newPanel;
    if (panelPlanner != null) panelPlanner.setVisibility(newPanel == ePanelHome.PLANNER_MINI ? View.VISIBLE : View.GONE);
    if (panelCtaLogin != null) panelCtaLogin.setVisibility(newPanel == ePanelHome.CTA_LOGIN ? View.VISIBLE : View.GONE);
    if (panelConfirm != null) panelConfirm.setVisibility(newPanel == ePanelHome.CONFIRM ? View.VISIBLE : View.GONE);
    if (panelRideCanceled != null) panelRideCanceled.setVisibility(newPanel == ePanelHome.CTA_RIDE_CANCELED ? View.VISIBLE : View.GONE);
  }

  /** Shows the login panel; after login, [operation] runs. */
  public void setPanelCtaLogin(boolean animate, int operation) {
    // The operation is kept for the GetUserHandler reply that follows a login.
    operationAfterLogin = operation;
    showPanel(ePanelHome.CTA_LOGIN);
  }

  protected void forcePlannerMini() {
    showPanel(ePanelHome.PLANNER_MINI);
    // Returning to the planner also recomputes the configuration, including a new estimate when
    // there is a departure.
    manageConfiguration();
  }

  protected void setConfirmPanel(RequestConfiguration configuration) {
    if (panelConfirm == null) return;
    TextView departure = panelConfirm.findViewById(R.id.confirm_content_departure);
    TextView destination = panelConfirm.findViewById(R.id.confirm_content_destination);
    TextView when = panelConfirm.findViewById(R.id.confirm_txt_when);
    EAAddress from = configuration.getDepartureAddress();
    EAAddress to = configuration.getDestinationAddress();
    // A missing address shows as empty text.
    if (departure != null) departure.setText(from != null ? from.getFormattedAddress() : "");
    if (destination != null) destination.setText(to != null ? to.getFormattedAddress() : "");
    if (when != null) when.setText(configuration.getPickTimeInfo(this));
  }

  protected boolean isMenuShowed() {
    // True only on the planner with no destination; once a destination is chosen, it turns false.
    return panel == ePanelHome.PLANNER_MINI && !configuration.hasDestination();
  }

  /** Back steps through the booking flow: a panel back to the planner, then the destination off. */
  protected void onBackAction() {
    // On the confirm panel, back first returns to the planner; a second back drops the
    // destination; a third, with no destination, changes nothing here.
    if (panel != ePanelHome.PLANNER_MINI) {
      forcePlannerMini();
    } else if (configuration.hasDestination()) {
      configuration.clearDestination();
      manageConfiguration();
    }
  }

  protected void manageMapOnBack() {
    // Redraws only the map, without asking for an estimate.
    drawConfiguration();
  }

  // endregion

  // region configuration

  private void openAddressSelection(int index) {
    indexWaitingForAddress = index;
    // Row 0 is the departure; any other row, a new stop included, is chosen as a destination, and
    // only the departure passes its current address.
    AddressSelectionType type = index == 0 ? AddressSelectionType.Departure.INSTANCE : AddressSelectionType.Destination.INSTANCE;
    EAAddress current = index == 0 ? configuration.getDepartureAddress() : null;
    Location last = getLastLocation();
    LatLng position = last != null ? MapsProxy.newLatLng(last.getLatitude(), last.getLongitude()) : null;
    startActivityForResult(SelectAddressActivity.getIntent(this, type, position, current, true), REQUEST_ADDRESS_FROM_PLANNER);
  }

  protected void setDeparturePoint(EAAddress address) {
    // The favourite form is stored first. openPickupSelectorIfNeeded then reads the departure back
    // from configuration, so it has to run after this line.
    configuration.setDeparturePoint(updateWithFavoriteIfNeeded(address));
    openPickupSelectorIfNeeded(address);
    manageConfiguration();
  }

  protected void setDestinationPoint(EAAddress address) {
    configuration.setDestinationPoint(updateWithFavoriteIfNeeded(address));
    manageConfiguration();
  }

  /** An address the user saved as a favourite is used in its saved form. */
  protected EAAddress updateWithFavoriteIfNeeded(EAAddress address) {
    // A null address, or any address of a logged-out user, is returned unchanged.
    if (address == null || !EAUser.getInstance().isLogged()) return address;
    List<EAAddress> favorites = EAUser.getInstance().getFavAddresses();
    if (favorites != null) {
      for (EAAddress favorite : favorites) {
        // The first close favourite in list order wins.
        if (GeoLocationUtils.addressesAreClose(favorite, address)) return favorite;
      }
    }
    return address;
  }

  /** A departure at a pickup point, or with alternatives around it, asks which one to use. */
  protected void openPickupSelectorIfNeeded(EAAddress address) {
    // The choice comes back to onActivityResult under code 50 and replaces the departure.
    if (address != null && (configuration.isDepartureAPickupPoint() || configuration.hasDepartureAlternatives())) {
      startActivityForResult(new Intent(this, PickupPointSelectionActivity.class)
          .putExtra("extra_param1", configuration.isDepartureAPickupPoint())
          .putExtra("extra_param2", configuration.getDepartureAddress()), 50);
    }
  }

  protected void setBookingOneDay() {
    configuration.enableBooking();
  }

  /**
   * The departure from a reverse-geocoded position, or the given address when there is one; with
   * [force] an existing departure is replaced.
   */
  protected void setDeparturePointFromGeocoding(Location location, EAAddress address, boolean force, boolean redraw) {
    // Without force, a departure already set is kept, so a location fix does not overwrite the
    // user's choice. The check runs only before the lookup starts, so a result arriving later
    // replaces whatever departure is set by then.
    if (!force && configuration.hasDeparture()) return;
    if (address != null) {
      configuration.setDeparturePoint(address);
      if (redraw) manageConfiguration();
      return;
    }
    // With neither an address nor a location, nothing changes.
    if (location == null) return;
    GeoLocationUtils.reverseGeoCoding(location, new OnReverseGeocodingListener() {
      @Override
      public void onAddressResolved(Location location, List<Address> addresses) {
        EAAddress best = GeoLocationUtils.getBestReversedForInput(addresses, location);
        if (best != null) configuration.setDeparturePoint(best);
        else configuration.setDeparturePoint(location);
        if (redraw) manageConfiguration();
      }

      @Override
      public void onAddressResolvingError(Location location, Exception error) {
        // A failed lookup still yields a departure, from the raw position.
        configuration.setDeparturePoint(location);
        if (redraw) manageConfiguration();
      }
    });
  }

  /** Redraws the planner and the map from the configuration and asks for a new estimate. */
  protected void manageConfiguration() {
    if (panelPlanner != null) panelPlanner.configure();
    drawConfiguration();
    // Without a departure there is no estimate.
    if (configuration.hasDeparture()) callEstimation();
  }

  private void callEstimation() {
    GetEstimation estimation = new GetEstimation(this, this);
    // The pick time is sent as -1 for a ride now, else as epoch milliseconds. A request that could
    // not be sent shows the no-internet alert through manageMissingConnection.
    manageMissingConnection(RestClientManager.getEstimation(this, panelPlanner != null ? panelPlanner.getState() : null,
        configuration, false, EAUser.getInstance().getSelectedPaymentCardId(),
        configuration.isPickNow() ? -1 : configuration.getPickTime().getTime(), false, estimation), estimation);
  }

  /** Sends the request; a logged-out user is asked to log in first and the call follows the login. */
  protected void callTaxi() {
    // The checks run in order (login, departure, VDC code), and each one that fails stops the call
    // after opening its step.
    if (!EAUser.getInstance().isLogged()) {
      setPanelCtaLogin(true, OPERATION_CALL_TAXI);
      return;
    }
    if (!configuration.hasDeparture()) {
      openAddressSelection(0);
      return;
    }
    if (configuration.getPaymentMethodType() == PaymentMethodTypeEnum.VDCPAY && !Utils.isFieldValid(configuration.getVDCCode())) {
      new VDCDialog(this, this).show();
      return;
    }
    try {
      NewRequestV3Handler handler = new NewRequestV3Handler(this, this);
      EAUser user = EAUser.getInstance();
      // The trip counts as business only when the user has a payment profile, and only then is the
      // profile id sent.
      boolean business = configuration.isBusinessTrip() && user.hasPaymentProfile();
      manageMissingConnection(RestClientManager.newRequest(this, configuration,
          configuration.isPickNow() ? -1 : configuration.getPickTime().getTime(),
          null, new ArrayList<>(), configuration.getPaymentMethodType().toString(), null, null,
          business, user.getSelectedPaymentCardId(), business ? user.getPaymentProfile().getId() : null,
          PreferencesCodes.getChargeType(), false, handler, getLastLocation()), handler);
    } catch (Exception e) {
      showUnknownError();
    }
  }

  // endregion

  // region map

  @Override
  public void onMapReady(Map map) {
    mMap = map;
    mMap.setMapStyle(this, R.raw.map_style);
    mMap.setMapToolbarEnabled(false);
    mMap.setMyLocationButtonEnabled(false);
    mMap.setCompassEnabled(false);
    enableMapPosition(mMap);
    // Draws the configuration that may have been set before the map was ready.
    drawConfiguration();
  }

  /** The trip's points as markers, the camera fitted on them or on the user. */
  private void drawConfiguration() {
    // Before onMapReady nothing is drawn; onMapReady redraws.
    if (mMap == null) return;
    // Every redraw starts from an empty map, so removed points leave no markers behind.
    mMap.clear();
    List<LatLng> points = new ArrayList<>();
    LatLng departure = configuration.getDepartureLatLng();
    if (departure != null) {
      mMap.addMarker(MapsProxy.newMarkerOptions().position(departure).icon(MapsProxy.getBitmapFromVector(this, R.drawable.ic_pin_departure)));
      points.add(departure);
    }
    List<LatLng> wayPoints = configuration.getWayPointsCoordinates();
    if (wayPoints != null) {
      for (LatLng p : wayPoints) {
        mMap.addMarker(MapsProxy.newMarkerOptions().position(p));
        points.add(p);
      }
    }
    LatLng destination = configuration.getDestinationLatLng();
    if (destination != null) {
      mMap.addMarker(MapsProxy.newMarkerOptions().position(destination));
      points.add(destination);
    }
    // One point: centred at zoom 16. Several points: fitted with 100 px padding. None: the camera
    // moves to the user.
    if (points.size() == 1) {
      mMap.moveCamera(MapsProxy.newCameraUpdateFactory().newLatLngZoom(points.get(0), 16f));
    } else if (points.size() > 1) {
      LatLngBoundsBuilder builder = MapsProxy.newLatLngBoundsBuilder();
      for (LatLng p : points) builder.include(p);
      mMap.moveCamera(MapsProxy.newCameraUpdateFactory().newLatLngBounds(builder.build(), 100));
    } else {
      centerOnUser();
    }
  }

  private void centerOnUser() {
    Location last = getLastLocation();
    // Does nothing without a map or a known position.
    if (mMap != null && last != null) {
      mMap.animateCamera(MapsProxy.newCameraUpdateFactory().newLatLngZoom(MapsProxy.newLatLng(last.getLatitude(), last.getLongitude()), 16f));
    }
  }

  @Override
  public void onLocationUpdated(Location location) {
    super.onLocationUpdated(location);
    // the first position known becomes the departure, unless the user chose one
    if (!configuration.hasDeparture()) {
      // force=false keeps a departure the user set meanwhile; redraw=true updates planner and map
      // once the address is resolved.
      setDeparturePointFromGeocoding(location, null, false, true);
      // and the fleet serving it, as a departure chosen by search gets it
      GetFleetsHandler fleets = new GetFleetsHandler(this, this);
      // The fleet reply calls manageConfiguration, which redraws and asks for an estimate.
      manageMissingConnection(RestClientManager.getFleetByCoordinate(this, location.getLatitude(), location.getLongitude(), fleets), fleets);
    }
  }

  // endregion

  // region user

  /**
   * A deep link handed on by the splash screen or by an in-app link runs its host's action once
   * and is then consumed, so a recreated home does not run it again.
   */
  protected void manageExtras(Intent intent) {
    if (intent == null) return;
    // a tapped push opens its service's screen, or its dialog (review, no taxi ...), once
    String code = NotificationsExtKt.getNotificationCode(intent);
    if (code != null && ServiceNotificationsExtKt.isServiceActivityNotificationCode(code)) {
      NotificationHandler handler = ServiceActivityNotificationHandlerFactory.INSTANCE.getHandler(code, this, this);
      if (handler != null) handler.handleNotification(this, intent);
    } else if (code != null) {
      handleLowPriorityNotification(intent);
    }
    // Removed so that a later call with the same intent does not run the notification again.
    intent.removeExtra("EXTRA_NOTIFICATION_CODE");
    if (!BrazeIntentUtils.INSTANCE.isBrazeDeepLinkIntent(intent)) return;
    String host = BrazeIntentUtils.INSTANCE.getBrazeDeepLinkHost(intent);
    ArrayList<String> parameters = BrazeIntentUtils.INSTANCE.getBrazeDeepLinkParameters(intent);
    // Marked consumed before the host is handled, so a failure in handling cannot make it run
    // twice.
    BrazeIntentUtils.INSTANCE.setIntentConsumed(intent);
    if (host != null) {
      // Missing parameters are passed as an empty list.
      new DeepLinkActivityManager(this).handle(host, parameters != null ? parameters : new ArrayList<>());
    }
  }

  @Override
  public void callGetUser(boolean fromLogin, int operation) {
    // For a logged-out user nothing is stored, so a pending operation is not kept.
    if (!EAUser.getInstance().isLogged()) return;
    this.fromLogin = fromLogin;
    this.operationAfterLogin = operation;
    GetUserHandler handler = new GetUserHandler(this, this);
    manageMissingConnection(RestClientManager.getUser(this, handler, DraleLia.getCurrentUser().getId(), null), handler);
  }

  public void setToLogIn(boolean toLogIn) {
    this.toLogIn = toLogIn;
  }

  /**
   * The parking and train SDKs start for a signed-in user: they need the user's session. The train SDK starts
   * here, ahead of Treni, as its screen closes at once while the providers' configuration it fetches is not in.
   */
  private void initializeSdks() {
    if (!EAUser.getInstance().isLogged()) return;
    initializeParkingSDK(this, getPaymentsCallbacks(), getParkingAnalyticsCallbacks());
    // Both callbacks do nothing here; onTrainClicked passes one that opens the SDK's screen.
    initializeTripoSDK(this, tripoViewModel, error -> Unit.INSTANCE, () -> Unit.INSTANCE);
  }

  @Override
  public void showDialogLogout() {
    DialogUtils.createLogout(this, () -> {
      LogoutHandler handler = new LogoutHandler(this, this);
      // The logout reply runs logOut and the Firebase logout in onSuccessResponse.
      manageMissingConnection(RestClientManager.logout(this, handler), handler);
    }).show();
  }

  @Override
  public void setDialogHelpAndShow() {
    CustomDialogHelpBinding help = CustomDialogHelpBinding.inflate(getLayoutInflater());
    Dialog dialog = new MaterialDialog.Builder(this).customView(help.getRoot(), false).build();
    help.sendComplaint.setOnClickListener(v -> {
      dialog.dismiss();
      Navigator.goToActivities(this);
    });
    help.sendSuggestion.getRoot().setOnClickListener(v -> {
      dialog.dismiss();
      Utils.fireEmailIntent(this, getString(R.string.app_name), null, null);
    });
    dialog.show();
  }

  /** The session ends: the user's data goes, with the parking and train SDKs' sessions. */
  public void logOut() {
    // SDK sessions end before the user's data is deleted; the drawer is then refreshed with the
    // cleared user.
    disposeParkingSDK();
    logoutTripoSDK();
    Utils.deleteCurrentData();
    if (_drawerManager != null) _drawerManager.setUserInfo(this, EAUser.getInstance());
    configuration.resetForBackPressed();
    toggleBannerInvited();
    forcePlannerMini();
  }

  @Override
  public void showPendingDialogs() {
    super.showPendingDialogs();
    if (toLogIn && EAUser.getInstance().isLogged()) {
      toLogIn = false;
      forcePlannerMini();
    }
  }

  // endregion

  // region services

  public void showFabMenuFragment() {
    View anchor = findViewById(R.id.fab_menu);
    // Without the menu button, the container itself is the anchor.
    ShopServicesFragment.show(getSupportFragmentManager(), R.id.container, anchor != null ? anchor : findViewById(R.id.container));
  }

  @Override
  public void onTplClicked() {
    Navigator.goToTpl(this);
  }

  @Override
  public void onTrainClicked() {
    // started with the home; if its token could not be had then, the SDK starts now, as the wrapper's detail launch does
    initializeTripoSDK(this, tripoViewModel, error -> Unit.INSTANCE, () -> {
      launchTripoSDKActivity();
      return Unit.INSTANCE;
    });
  }

  @Override
  public void onParkingClicked() {
    Navigator.goToParkingSDKActivity(this);
  }

  @Override
  public void onPayOnFlyClicked() {
    Navigator.goToQrScanner(this, 55, EAInfoPage.getPagaAlVolo());
  }

  // endregion

  @Override
  protected void initNetworkHandler() {
    // One callback for all replies; a handler type not listed here is ignored.
    onSuccessResponse = (requestHandler, statusCode, response) -> {
      if (requestHandler instanceof NewRequestV3Handler) {
        String rid = ((NewRequestV3Handler) requestHandler).getRequestId();
        if (rid != null) {
          // Without a request id, no ride screen opens.
          RideActivity.openActivity(this, rid, REQUEST_RIDE);
        }
      } else if (requestHandler instanceof GetUserHandler) {
        // Used without a null check, so _drawerManager must be set before a user reply arrives.
        _drawerManager.setUserInfo(this, EAUser.getInstance());
        initializeSdks();
        toggleBannerInvited();
        if (fromLogin && operationAfterLogin == OPERATION_CALL_TAXI) {
          operationAfterLogin = OPERATION_NONE;
          callTaxi();
        }
        // Reset after every user reply, so a later fetch does not replay the call.
        fromLogin = false;
      } else if (requestHandler instanceof GetLocationHandler) {
        if (_drawerManager != null) _drawerManager.setUserInfo(this, EAUser.getInstance());
      } else if (requestHandler instanceof LogoutHandler) {
        logOut();
        userViewModel.firebaseLogout();
      } else if (requestHandler instanceof GetFleetsHandler) {
        manageConfiguration();
      } else if (requestHandler instanceof GetEstimation) {
        // An estimate refreshes the planner and the confirm panel, not the map.
        if (panelPlanner != null) panelPlanner.configure();
        setConfirmPanel(configuration);
      }
    };
  }

  @Override
  protected void manageMissingConnection(boolean requestDone, BasicJsonHandler requestHandler) {
    if (!requestDone) {
      // Only the failure to send is reported; the handler is not used here.
      showAlert(R.string.error_no_internet);
    }
  }

  @Override
  protected boolean canShowDialog() {
    return true;
  }
}
