/*
 * Runs the home screen: onCreate builds the toolbar, drawer, sliding panel, mini planner and
 * confirm panels, then observes referral deep-link data, trip-planning state and results from
 * child activities, and writes them into the shared trip configuration (departure, waypoints,
 * destination). The alreadyRegistered flag survives recreation through the saved state and,
 * together with the user's payment profile, decides whether the business-profile dialog tied to
 * registration is shown. onResume refreshes the user, the business-profile and trip-planning data,
 * and attaches the map fragment while mMap is still null. onStart and onStop toggle the static
 * active flag, and back presses need a second press within two seconds to exit.
 */
package it.talvelix.activities_home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import it.talvelix.R;
import it.talvelix.activities_multitappa.ChargeType;
import it.talvelix.base.DraleLia;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.data.model.ReferralType;
import it.talvelix.models.EAAddress;
import it.talvelix.models.EAUser;
import it.talvelix.models.WTTaxiFleets;
import it.talvelix.models.constants.PreferencesCodes;
import it.talvelix.ui.Navigator;
import it.talvelix.ui.ext.ActivityExtKt;
import it.talvelix.util.MapsProxy;
import it.talvelix.utility.Utils;
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils;
import it.dralelia.map.MapFragment;

public class HomeActivity extends SupportHomeActivity implements DrawerManager.CustomListener {

  public static final String LOG_TAG = HomeActivity.class.getName();

  /**
   * Static, so other code can read it without an instance; it is true only between onStart and
   * onStop.
   */
  public static boolean active = false;
  View loader = null;

  /**
   * Defaults to true, so a launch with no bundle counts as already registered; only initFromBundle
   * can set it to false.
   */
  boolean alreadyRegistered = true;

  @Override
  public void onStart() {

    super.onStart();
    active = true;

  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {

    super.onSaveInstanceState(outState);
    // Saves true once the registration payment-profile state has been reached. Example:
    // alreadyRegistered false and the user has a payment profile, so true is saved; after
    // recreation addedPaymentProfileFromRegistration returns false and the registration dialog is
    // not shown again.
    outState.putBoolean(
      "EXTRA_IS_ALREADY_REGISTERED",
      alreadyRegistered || addedPaymentProfileFromRegistration()
    );

  }

  @Override
  public void initFromBundle(Bundle bundle) {

    super.initFromBundle(bundle);

    // get() is checked first because getBoolean cannot tell a missing key from false; if the key
    // is absent, the current value is kept.
    if (
      bundle.get("EXTRA_IS_ALREADY_REGISTERED") != null
    ) {
      alreadyRegistered =
        bundle.getBoolean("EXTRA_IS_ALREADY_REGISTERED", true);
    }

  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);
    setRootContent(R.id.root_content);

    closeKeyboard();

    loader = findViewById(R.id.standard_loader);
    toolbar = findViewById(R.id.toolbar);

    configureToolBar(toolbar);
    menuBadge = toolbar.findViewById(R.id.menu_badge);
    menuBadgeValue = toolbar.findViewById(R.id.menu_badge_tv);

    banner = findViewById(R.id.banner);
    bannerInviteFriend = findViewById(R.id.invite_friend);

    // The invite banner is also refreshed in onResume and whenever the drawer opens.
    toggleBannerInvited();

    /*
     * inizializzo il drawerManager
     * */
    _drawerManager = new DrawerManager(
      this,
      findViewById(R.id.drawer_layout)
    );
    // Registers this activity as the drawer listener, so onDrawerOpened can refresh the banner.
    _drawerManager.setCustomListener(this);
    _drawerManager.initActionBarDrawerToggle(toolbar);
    _drawerManager.setNavigationView(
      this,
      findViewById(R.id.navigation_view)
    );
    _drawerManager.setViewModel(getHomeViewModel());

    slidingLayout = findViewById(R.id.sliding_layout);
    setPanels();
    configureSlidingUpPanel();

    configureFab();
    configureCtaLogin();
    configurePlannerMini();
    configureConfirmPanel();
    configureCtaCancelledPanel();

    showBizDialogAfterRegistrationIfNeeded();

    // Handles only BUSINESS referrals. It does nothing if the registration dialog already covers
    // the case. Logged-out users get the sign-in/sign-up dialog. For logged-in users it continues
    // only when getShow is true, picks the associate dialog or the added dialog depending on
    // whether a payment profile exists, and then stores data.hide() as the referral info.
    ActivityExtKt.observe(
      this,
      userViewModel.getDeepLinkDataFromLocalStorage(),
      data -> {
        // The type is upper-cased before the comparison, so a type of "business" matches BUSINESS.
        if (data
          .getType()
          .toUpperCase()
          .equals(ReferralType.BUSINESS.toString())) {
          if (addedPaymentProfileFromRegistration()) {
            return null;
          }
          String companyName = data.getCompanyName();
          if (!EAUser.getInstance().isLogged()) {
            openBizLoginDialog(companyName);
          } else {
            if (!data.getShow()) return null;
            if (EAUser.getInstance().hasPaymentProfile()) {
              openDialogBusinessProfileAssociate(companyName);
            } else {
              openDialogBusinessProfileAdded(companyName);
            }
            userViewModel.saveReferralInfo(data.hide());
          }
        }
        return null;
      }
    );

    // onNewIntent calls manageExtras as well, so extras from both the launch intent and later
    // intents go through the same path.
    manageExtras(getIntent());
    // Analytics
    sendAnalyticsSettingsNotification();
    sendAnalyticsSettingsGps();
    handleBraze();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    manageExtras(intent);
  }

  @Override
  protected void onResume() {

    super.onResume();
    toggleBannerInvited();
    callGetUser(false, 3);
    manageBusinessProfile();
    manageTripPlanning();
    showPendingDialogs();

    // Posted to the main looper, so the check runs after onResume returns. The state is checked
    // again because the activity may no longer be resumed by then. Once mMap is set, later resumes
    // skip the fragment replacement.
    new Handler(Looper.getMainLooper()).post(
      () -> {
        // Verifica che mMap sia ancora null e che l'attività sia in stato di resumed
        if (
          mMap == null &&
          getLifecycle()
            .getCurrentState()
            .isAtLeast(Lifecycle.State.RESUMED)
        ) {
          MapFragment mapFragment = MapsProxy.getMapFragment();
          getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.map, mapFragment.get())
            .commit();

          // Registers this activity as the callback that receives the map when it is ready.
          mapFragment.getMapAsync(this);
        }
      }
    );

  }

  @Override
  protected void onStop() {

    super.onStop();
    stopLocation();
    active = false;

  }

  /**
   * Back pressed action
   */
  private boolean backPressedToExitOnce = false;

  /**
   * Back handling in order: an open shop-services fragment is popped first; if the menu is shown,
   * the first press only warns and a second press exits; otherwise onBackAction handles the step
   * back.
   */
  @Override
  public void onBackPressed() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    final Fragment fragmentShopDrawer = fragmentManager.findFragmentByTag(
      "tag_shop_services_fragment"
    );
    if (fragmentShopDrawer != null) {
      fragmentManager.popBackStack();
    } else if (isMenuShowed()) {
      if (backPressedToExitOnce) {
        super.onBackPressed();
      } else {
        backPressedToExitOnce = true;

        Toast.makeText(
          this,
          getString(R.string.exit_app),
          Toast.LENGTH_LONG
        )
        .show();

        // Clears the flag after 2000 ms, so only a second press inside that window reaches
        // super.onBackPressed.
        new Handler().postDelayed(
          () -> backPressedToExitOnce = false,
          2000
        );
      }
    } else {
      onBackAction();
    }
  }

  @Override
  protected void onActivityResult(
    int requestCode,
    int resultCode,
    final Intent data
  ) {

    super.onActivityResult(requestCode, resultCode, data);

    // Dispatches on the request code. The codes grouped before manageConfiguration refresh the
    // configuration whatever the result code is, and REQUEST_RIDE likewise ignores the result.
    // Code 23 opens the drawer only on RESULT_OK.
    switch (requestCode) {
      case 34:
        manageSearchAddressActivity(resultCode, data);
        break;
      case 41:
        manageSearchAddressActivityPlanner(resultCode, data);
        break;
      case REQUEST_LOGIN:
        manageLoginActivity(resultCode, data);
        break;
      case 0:
      case REQUEST_SELECT_DATE:
      case REQUEST_OPTIONS:
      case 43:
      case 50:
        manageConfiguration();
        break;
      case 54:
        manageChargeTypeActivity(resultCode, data);
        break;
      case 23:
        if (resultCode == Activity.RESULT_OK && _drawerManager != null) {
          _drawerManager.forceOpenDrawer();
        }
        break;
      case REQUEST_RIDE:
        forcePlannerMini();
        break;
      case REQUEST_ADDRESS_FROM_PLANNER:
        if (
          resultCode == Activity.RESULT_OK && data != null
        ) {
          // Reads the address from "extra_param1" and places it according to
          // indexWaitingForAddress; a cancelled or empty result restores the map through
          // manageMapOnBack instead.
          handleAddressSelectionFromPlanner(
            (EAAddress) data.getSerializableExtra(
              "extra_param1"
            )
          );
          manageConfiguration();
        } else {
          manageMapOnBack();
        }
        break;
    }
  }

  private void requestCallPhonePermission() {

    // Requests CALL_PHONE only when it is not already granted; the answer arrives through the
    // permission-result callback with request code 4.
    if (
      !Utils.hasApplicationPermission(
        this,
        Manifest.permission.CALL_PHONE
      )
    ) {
      requestPermissions(
        new String[] { Manifest.permission.CALL_PHONE },
        4
      );
    }
  }

  private void manageLoginActivity(
    final int resultCode,
    final Intent data
  ) {

    // RESULT_OK sets fromLogin and reloads the user with operationAfterLogin. A cancel is logged
    // unless the result carries "extra_param1" set to true.
    switch (resultCode) {
      case RESULT_OK:
        fromLogin = true;
        callGetUser(true, operationAfterLogin);
        break;
      case RESULT_CANCELED:
        if (data == null || !data.getBooleanExtra("extra_param1", false)) {
          Log.e(HomeActivity.LOG_TAG, getString(R.string.unknown_error));
        }
        break;
      default:
        break;
    }

    // Runs for every result code, including cancel and unknown codes.
    manageConfiguration();

  }

  private void manageChargeTypeActivity(
    int resultCode,
    final Intent data
  ) {

    if (
      resultCode == Activity.RESULT_OK && data != null
    ) {
      // The open charge-type dialog is dismissed and its reference cleared before the new type is
      // stored.
      if (mChargeTypeDialog != null) {
        mChargeTypeDialog.dismiss();
        mChargeTypeDialog = null;
      }

      PreferencesCodes.setChargeType(
        (ChargeType) data.getSerializableExtra(
          "CHARGE_TYPE_RESULT"
        )
      );

      // Rebuilds the confirm panel from the current configuration, so the newly stored charge type
      // is shown.
      setConfirmPanel(configuration);
    }

  }

  private void manageSearchAddressActivity(
    final int resultCode,
    final Intent data
  ) {
    if (resultCode == Activity.RESULT_OK && data != null) {
      // A missing "extra_param2" defaults to true, so the result is treated as a departure.
      boolean fromDeparture =
        data.getBooleanExtra(
          "extra_param2",
          true
        );

      EAAddress a =
        (EAAddress) data.getSerializableExtra(
          "extra_param1"
        );

      if (fromDeparture) {
        setDeparturePoint(a);
      } else {
        EAAddress departureAddress =
          configuration.getDepartureAddress();
        if (departureAddress != null) {
          // Before a destination is set, the departure's confirm button is turned off.
          departureAddress.setNeedConfirmButton(false);
        }
        setDestinationPoint(a);
      }

    } else {
      manageMapOnBack();
    }
  }

  private void manageSearchAddressActivityPlanner(
    final int resultCode,
    final Intent data
  ) {
    if (
      resultCode == Activity.RESULT_OK && data != null
    ) {
      EAAddress a =
        (EAAddress) data.getSerializableExtra(
          "extra_param1"
        );

      // A null address on RESULT_OK is ignored, and manageMapOnBack is not called in that case.
      if (a != null) {
        setDeparturePoint(a);
      }
    } else {
      manageMapOnBack();
    }
  }

  /**
   * Maps the planner row index to the configuration: 0 is the departure, 1 to size-2 are waypoints
   * (waypoint index is the row minus one), size-1 is the destination, and size appends a stop.
   * Example with size 4: row 2 updates waypoint 1; row 3 replaces the destination; row 4 moves the
   * old destination into the waypoints and sets the new address as destination. Any other index
   * leaves the configuration unchanged.
   */
  private void handleAddressSelectionFromPlanner(EAAddress address) {
    int size = panelPlanner.getAddresses().size();
    if (indexWaitingForAddress == 0) {
      configuration.setDeparturePoint(
        updateWithFavoriteIfNeeded(address)
      );
      // Only a new departure can open the pickup selector.
      openPickupSelectorIfNeeded(address);
    } else if (
      indexWaitingForAddress > 0 &&
      indexWaitingForAddress < size - 1
    ) {
      configuration.updateWayPoint(
        indexWaitingForAddress - 1,
        updateWithFavoriteIfNeeded(address)
      );
    } else if (indexWaitingForAddress == size - 1) {
      configuration.setDestinationPoint(
        updateWithFavoriteIfNeeded(address)
      );
    } else if (indexWaitingForAddress == size) {
      // Appending after the last stop: the old destination becomes a waypoint
      configuration.appendWayPoint(
        configuration.getDestinationAddress()
      );
      configuration.setDestinationPoint(
        updateWithFavoriteIfNeeded(address)
      );
    }

    // Runs for every index; when the current fleet is not immediate, the booking is moved via
    // setBookingOneDay.
    if (!WTTaxiFleets.isCurrentImmediate()) {
      setBookingOneDay();
    }
  }

  private void sendAnalyticsSettingsNotification() {
    NotificationManagerCompat notificationManager =
      NotificationManagerCompat.from(this);
    String status;
    // Sends "NOTIFICHE_ON" or "NOTIFICHE_OFF" depending on the app-level notification switch.
    status =
      notificationManager.areNotificationsEnabled()
        ? "NOTIFICHE_ON"
        : "NOTIFICHE_OFF";
    FirebaseAnalyticsUtils.sendSettingsNotification(status);
  }

  private void sendAnalyticsSettingsGps() {
    // Only the fine-location permission is checked, so a user with coarse location alone is
    // reported as "GPS_OFF".
    String status =
      Utils.hasApplicationPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
          )
        ? "GPS_IN_APP"
        : "GPS_OFF";
    FirebaseAnalyticsUtils.sendSettingsGps(status);
  }

  //region Overrides
  @Override
  protected void initNetworkHandler() {

    super.initNetworkHandler();

  }

  @Override
  protected void manageMissingConnection(
    boolean silent,
    BasicJsonHandler basicJsonHandler
  ) {
    super.manageMissingConnection(silent, basicJsonHandler);
  }

  //endregion

  //region Drawer CustomListener implementation
  @Override
  public void onDrawerClosed() {}

  @Override
  public void onDrawerStateChanged(int newState) {}

  @Override
  public void onDrawerOpened() {
    // Refreshes the invite banner each time the drawer opens.
    toggleBannerInvited();
  }
  //endregion

  private void manageBusinessProfile() {
    Log.d("TAG", "DeepLink --> --> manageBusinessProfile");
    // Asks the view model to load every stored referral; results arrive through the view model's
    // observed data.
    userViewModel.getReferralAllFromLocalStorage();
  }

  /**
   * Chains three observers. The first asks whether the trip-planning dialog should show; on true
   * it opens the dialog, whose first callback clears the flag and asks again, and whose second
   * callback drops the stored planning. On false it checks whether an address should be set. The
   * second observer loads the stored planning on true. The third applies that planning and then
   * deletes it.
   */
  private void manageTripPlanning() {
    userViewModel.isTripPlanningSetToShowDialog();

    ActivityExtKt.observe(
      this,
      userViewModel.getTripPlanningSetToShowDialog(),
      show -> {
        if (show) {
          // The first callback sets the flag to false and re-queries it, so the observer receives
          // false next and moves on to the set-address check.
          Navigator.openBaseDialogFragment(
            getSupportFragmentManager(),
            () -> {
              userViewModel.setTripPlanningSetToShowDialog(false);
              userViewModel.isTripPlanningSetToShowDialog();
              return null;
            },
            () -> {
              userViewModel.clearTripPlanningFromLS();
              return null;
            }
          );
        } else {
          userViewModel.isTripPlanningSetToSetAddress();
        }
        return null;
      },
      errorData -> {
        return null;
      },
      loaderData -> {
        return null;
      }
    );

    ActivityExtKt.observe(
      this,
      userViewModel.getTripPlanningSetToSetAddress(),
      show -> {
        if (show) {
          userViewModel.getTripPlanningFromLS();
        }
        return null;
      },
      errorData -> {
        return null;
      },
      loaderData -> {
        return null;
      }
    );

    ActivityExtKt.observe(
      this,
      userViewModel.getTripPlanning(),
      planning -> {
        if (planning.getAddressDeparture() != null) {
          // The departure goes through geocoding handling, while the destination is set directly.
          setDeparturePointFromGeocoding(
            null,
            planning.getAddressDeparture(),
            true,
            true
          );
        }

        if (planning.getAddressDestination() != null) {
          setDestinationPoint(
            planning.getAddressDestination()
          );
        }

        // Clears the stored planning after it is applied, so the same planning is not applied
        // again on a later emission.
        userViewModel.clearTripPlanningFromLS();

        return null;
      },
      errorData -> {
        return null;
      },
      loaderData -> {
        return null;
      }
    );
  }

  /**
   * Shown to logged-out users for a business referral. The positive button leads to sign-in and
   * the negative button to sign-up, each with false flags.
   */
  private void openBizLoginDialog(final String companyName) {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
    .title(R.string.dialog_business_profile_added_title)
    .content(R.string.biz_login_dialog, companyName)
    .autoDismiss(true)
    .cancelable(true)
    .positiveText(R.string.action_sign_in_short)
    .onPositive(
      (dialog, which) -> {
        dialog.dismiss();
        Navigator.goToSignIn(this, false);
      }
    )
    .negativeText(R.string.nav_signup)
    .onNegative(
      (dialog, which) -> {
        dialog.dismiss();
        Navigator.goToSignup(this, false, false);
      }
    );
    MaterialDialog d = builder.build();
    d.show();
  }

  /**
   * Shown when the user has no payment profile yet. Confirm opens the business profile and passes
   * whether the profile came from registration; "not now" only closes the dialog.
   */
  private void openDialogBusinessProfileAdded(
    final String companyName
  ) {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
    .title(R.string.dialog_business_profile_added_title)
    .content(
      R.string.dialog_business_profile_added_message,
      companyName
    )
    .autoDismiss(true)
    .cancelable(true)
    .onPositive(
      (dialog, which) -> {
        dialog.dismiss();
        Navigator.goToBusinessProfileWithPars(
          this,
          true,
          addedPaymentProfileFromRegistration(),
          true
        );
      }
    )
    .positiveText(
      R.string.dialog_business_profile_added_confirm_btn
    )
    .negativeText(R.string.not_now)
    .onNegative(
      (dialog, which) -> {
        dialog.dismiss();
      }
    );

    MaterialDialog d = builder.build();
    d.show();
  }

  /**
   * Opens the same business-profile screen as openDialogBusinessProfileAdded and differs only in
   * its message and button texts. Here the company name is formatted with getString rather than by
   * the builder.
   */
  private void openDialogBusinessProfileAssociate(
    final String companyName
  ) {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
    .title(R.string.dialog_business_profile_added_title)
    .content(
      getString(
        R.string.dialog_business_profile_associate_message,
        companyName
      )
    )
    .autoDismiss(true)
    .cancelable(true)
    .onPositive(
      (dialog, which) -> {
        dialog.dismiss();
        Navigator.goToBusinessProfileWithPars(
          this,
          true,
          addedPaymentProfileFromRegistration(),
          true
        );
      }
    )
    .onNegative(
      (dialog, which) -> {
        dialog.dismiss();
      }
    )
    .positiveText(
      R.string.dialog_business_profile_associate_confirm_btn
    )
    .negativeText(
      R.string.dialog_business_profile_associate_refuse_btn
    );

    MaterialDialog d = builder.build();
    d.show();
  }

  private void showBizDialogAfterRegistrationIfNeeded() {
    // Reads the company name from the existing payment profile; this is reached only when
    // addedPaymentProfileFromRegistration has confirmed that the profile exists.
    if (addedPaymentProfileFromRegistration()) {
      openDialogBusinessProfileAdded(
        EAUser.getInstance().getPaymentProfile().getCompanyName()
      );
    }
  }

  /**
   * True only when the activity was flagged as not already registered and the user now has a
   * payment profile.
   */
  private boolean addedPaymentProfileFromRegistration() {
    return (
      !alreadyRegistered &&
      EAUser.getInstance().hasPaymentProfile()
    );
  }

  private void handleBraze() {
    String userId = DraleLia.getCurrentUser().getId();
    Braze braze = Braze.getInstance(this);

    // A known user id is set as the Braze user. Without one, the Braze device id is attached as a
    // "device_id" alias to the current Braze user, if there is one.
    if (userId != null) {
      braze.changeUser(userId);
    } else {
      // Add the Device ID alias
      BrazeUser currUser = braze.getCurrentUser();
      if (currUser != null) {
        currUser.addAlias("device_id", braze.getDeviceId());
      }
    }

    BrazeInAppMessageManager brazeInAppMessageManager =
      BrazeInAppMessageManager.getInstance();
    // Asks Braze to show a pending in-app message, then starts location setup if permitted.
    brazeInAppMessageManager.requestDisplayInAppMessage();
    requestBrazeLocationInitialization();
  }

  private void requestBrazeLocationInitialization() {
    // Braze location initialization is requested only when background location is granted;
    // otherwise nothing is requested.
    if (
      ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
      ) ==
      PackageManager.PERMISSION_GRANTED
    ) {
      Braze
        .getInstance(this)
        .requestLocationInitialization();
    }
  }

  @Override
  protected boolean canShowDialog() {
    // Returns true unconditionally, so dialogs are always allowed on this screen.
    return true;
  }
}
