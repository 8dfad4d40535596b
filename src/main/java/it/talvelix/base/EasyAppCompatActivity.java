/*
 * Base activity giving subclasses shared request callbacks, toolbar setup, coloured messages and
 * location tracking. The default success and error handlers stop the swipe-refresh spinner and
 * close the progress dialog created in onCreate, and the error handler also maps a 401 to session
 * expiry or shows the server or generic message. Messages are snackbars anchored on the view set
 * through setRootContent, with a Toast fallback while none is set. Location starts with a
 * fine-permission request, then a settings check that may open a resolution screen, and each fix
 * is stored in mLastLocation and EASession; on API 29 and later a background-permission flow ends
 * in Braze location setup.
 */
package it.talvelix.base;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.braze.Braze;
import com.google.android.material.snackbar.Snackbar;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.TalvelixRestClient;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.handlers.OnErrorResponse;
import it.talvelix.connection.handlers.OnStartFunction;
import it.talvelix.connection.handlers.OnSuccessResponse;
import it.talvelix.models.EASession;
import it.talvelix.ui.view.base.BaseActivity;
import it.talvelix.ui.widgets.ColoredSnackBar;
import it.talvelix.ui.widgets.OSSemiBButton;
import it.talvelix.util.Locations;
import it.talvelix.utility.DialogUtils;
import it.talvelix.utility.OnLocationUpdatedListener;
import it.talvelix.utility.PermissionUtils;
import it.talvelix.utility.Utils;
import it.dralelia.location.FusedLocationProviderClient;
import it.dralelia.location.LocationAvailability;
import it.dralelia.location.LocationCallback;
import it.dralelia.location.LocationRequest;
import it.dralelia.location.LocationResult;
import it.dralelia.location.LocationSettingsResponse;
import it.dralelia.location.SettingsClient;
import it.dralelia.map.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public abstract class EasyAppCompatActivity extends BaseActivity
        implements OnLocationUpdatedListener, NetworkListener {

    /**
     * Default start hook does nothing; the getter returns whatever the field holds at call time,
     * so a subclass can reassign it.
     */
    protected OnStartFunction onStartFunction = handler -> {/*empty*/};

    /**
     * Default success handler only clears the loading UI (refresh spinner and progress dialog);
     * subclasses override or reassign it to read the response.
     */
    protected OnSuccessResponse onSuccessResponse = new OnSuccessResponse() {
        @Override
        public void onSuccessResponse(BasicJsonHandler json, int statusCode, JSONObject response) {
            hideRefreshing();
            DialogUtils.closeDialog(progressDialog);
        }
    };

    /**
     * Default error handler: after clearing the loading UI, a 401 ends the session, otherwise the
     * server message is shown as an alert when one is set, and the generic unknown-error alert is
     * the last resort. Example: status 500 with no message leads to showUnknownError.
     */
    protected OnErrorResponse onErrorResponse = new OnErrorResponse() {
        @Override
        public void onErrorResponse(BasicJsonHandler json, int statusCode) {
            hideRefreshing();
            DialogUtils.closeDialog(progressDialog);
            if(statusCode == 401){
                Utils.sessionExpired(EasyAppCompatActivity.this);
            } else if (json.isMsgSet()) {
                showAlert(json.getMsg());
            } else {
                showUnknownError();
            }
        }
    };

    /**
     * Mute on error response
     */
    protected void setEmptyErrorResponseHandler() {
        // The replacement only closes the progress dialog, so no alert appears, the refresh
        // spinner is left as is and a 401 does not end the session.
        onErrorResponse = (basicJsonHandler, i) -> {
            DialogUtils.closeDialog(progressDialog);
        };
    }

    @NonNull
    @Override
    public OnStartFunction getOnStartFunction() {
        return onStartFunction;
    }

    @NonNull
    @Override
    public OnSuccessResponse getOnSuccessResponse() {
        return onSuccessResponse;
    }

    /**
     * Each getter returns the handler currently held, so a replacement made by
     * setEmptyErrorResponseHandler is seen by callers that fetch it afterwards.
     */
    @NonNull
    @Override
    public OnErrorResponse getOnErrorResponse() {
        return onErrorResponse;
    }

    protected void configureToolbar(Toolbar toolbar_main, int textViewId, @StringRes int actionBarTitle, boolean enableHomeButton) {
        // Resolves the string resource and delegates to the text overload.
        configureToolbar(toolbar_main, textViewId, getString(actionBarTitle), enableHomeButton);
    }

    /**
     * Does nothing for a null toolbar. The action bar's built-in title is turned off so only the
     * custom TextView text shows; enableHomeButton drives both the home icon and the up arrow.
     */
    protected void configureToolbar(Toolbar toolbar_main, int textViewId, String actionBarTitle, boolean enableHomeButton) {
        if(toolbar_main != null) {
            // textViewId must name a TextView inside this toolbar, since the result is used
            // without a null check.
            TextView toolbar_main_TV_title = toolbar_main.findViewById(textViewId);
            toolbar_main_TV_title.setText(actionBarTitle);
            setSupportActionBar(toolbar_main);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setDisplayShowHomeEnabled(enableHomeButton);
                actionBar.setDisplayHomeAsUpEnabled(enableHomeButton);
            }
        }
    }

    /**
     * Stays null unless a subclass assigns it, in which case both refresh helpers do nothing.
     */
    protected SwipeRefreshLayout swipeRefreshLayout;

    protected void showRefreshing() {
        // The isRefreshing check skips the call when the spinner is already in the requested
        // state, so repeated calls are harmless.
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    protected void hideRefreshing() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables loading vector drawables from resources on older platform versions; the setting
        // is static and applies to the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Created only if nothing has set it yet, so every default handler and onPause close this
        // same dialog.
        if(progressDialog == null)
            progressDialog = DialogUtils.createProgressDialog(this);

        // Must be registered during creation, because AndroidX only allows registering a result
        // callback with a lifecycle owner before the activity reaches STARTED.
        registerSettingsActivityResultLauncher(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // On pause, pending requests are cancelled, notification receivers unregistered and the
        // dialog closed, so no response from this screen updates it while it is hidden.
        TalvelixRestClient.cancelAllRequests();
        unregisterAllNotificationReceiver();
        DialogUtils.closeDialog(progressDialog);
    }

    /**
     * Anchor for every snackbar below; while null, each message falls back to a long Toast, which
     * loses the colour styling.
     */
    private View root_content;

    /**
     * All show* methods share one pattern: with a root view, a long snackbar coloured by
     * ColoredSnackBar in the matching style (confirm, warning, alert); without one, a plain Toast.
     */
    public void showSuccess(@StringRes int message) {
        if(root_content != null) {
            Snackbar snackbar = ColoredSnackBar.confirm(this, Snackbar.make(root_content, message, Snackbar.LENGTH_LONG));
            snackbar.show();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG)
                    .show();
        }
    }

    public void showSuccess(String message) {
        if(root_content != null) {
            Snackbar snackbar = ColoredSnackBar.confirm(this, Snackbar.make(root_content, message, Snackbar.LENGTH_LONG));
            snackbar.show();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG)
                    .show();
        }
    }

    public void showWarning(@StringRes int message) {
        if(root_content != null) {
            Snackbar snackbar = ColoredSnackBar.warning(this, Snackbar.make(root_content, message, Snackbar.LENGTH_LONG));
            snackbar.show();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG)
                    .show();
        }
    }

    public void showWarning(String message) {
        if(root_content != null) {
            Snackbar snackbar = ColoredSnackBar.warning(this, Snackbar.make(root_content, message, Snackbar.LENGTH_LONG));
            snackbar.show();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * With a retry listener the warning stays until dismissed or acted on (LENGTH_INDEFINITE) and
     * carries a Retry action; a null listener gives the ordinary timed warning. Without a root
     * view the listener is dropped and only a Toast appears.
     */
    public void showWarningAndRetry(@StringRes int message, View.OnClickListener retry) {
        if(root_content != null) {
            if(retry != null) {
                Snackbar snackbar = Snackbar.make(root_content, message, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.retry, retry);
                ColoredSnackBar.warning(this, snackbar).show();
            } else {
                showWarning(message);
            }
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG)
                    .show();
        }
    }

    public void showAlert(@StringRes int message) {
        if(root_content != null) {
            Snackbar snackbar = ColoredSnackBar.alert(this, Snackbar.make(root_content, message, Snackbar.LENGTH_LONG));
            snackbar.show();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    public void showAlert(String message) {
        if(root_content != null) {
            Snackbar snackbar = ColoredSnackBar.alert(this
                    , Snackbar.make(root_content, message, Snackbar.LENGTH_LONG));
            snackbar.show();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Both retry variants reuse showAlertAndAction with the shared retry label.
     */
    public void showAlertAndRetry(@StringRes int message, View.OnClickListener retry) {
        showAlertAndAction(message, R.string.retry, retry);
    }

    public void showAlertAndRetry(String message, View.OnClickListener retry) {
        showAlertAndAction(message, R.string.retry, retry);
    }

    /**
     * Same rules as showWarningAndRetry but in alert colours and with a caller-chosen action
     * label; a null onAction gives a timed alert, and the Toast fallback ignores the action.
     */
    public void showAlertAndAction(String message, @StringRes int action, View.OnClickListener onAction) {
        if(root_content != null) {
            if(onAction != null) {
                Snackbar snackbar = Snackbar.make(root_content, message, Snackbar.LENGTH_INDEFINITE)
                        .setAction(action, onAction);
                ColoredSnackBar.alert(this, snackbar).show();
            } else {
                showAlert(message);
            }
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Resource-id twin of the text overload above.
     */
    public void showAlertAndAction(@StringRes int message, @StringRes int action, View.OnClickListener onAction) {
        if(root_content != null) {
            if(onAction != null) {
                Snackbar snackbar = Snackbar.make(root_content, message, Snackbar.LENGTH_INDEFINITE)
                        .setAction(action, onAction);
                ColoredSnackBar.alert(this, snackbar).show();
            } else {
                showAlert(message);
            }
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows a warning Snackbar that the operation requested was not completed
     */
    public void showNotCompletedSnackBar() {
        showWarning(R.string.no_completed_operation);
    }

    /**
     * Shows an alert with the unknown error message
     */
    public void showUnknownError() {
        showAlert(R.string.unknown_error);
    }

    /**
     * Persistent alert with the unknown-error text and a Retry action when retry is non-null.
     */
    public void showUnknownErrorAndRetry(View.OnClickListener retry) {
        showAlertAndRetry(R.string.unknown_error, retry);
    }

    /**
     * Shows a warning Snackbar that there was a problem processing the operation
     */
    public void showErrorSnackBar() {
        // Same text as showUnknownError, but in warning style instead of alert style.
        showWarning(R.string.unknown_error);
    }

    /**
     *
     * @return view root content
     */
    public View getRootContent() {
        return root_content;
    }

    /**
     * Every setter also paints the root view, with the default activity background unless a colour
     * is given.
     */
    public void setRootContent(View viewById) {
        root_content = viewById;
        setBgRootContent(R.color.activity_background);
    }

    public void setRootContent(int viewId) {
        setRootContent(viewId, R.color.activity_background);
    }

    public void setRootContent(int viewId, int bgColor) {
        // findViewById returns null when the id is not in the current layout, which keeps messages
        // on the Toast path and skips the background, so call this after setContentView.
        root_content = findViewById(viewId);
        setBgRootContent(bgColor);
    }

    protected void setBgRootContent(@ColorRes int bgColor) {
        if(root_content != null) {
            root_content.setBackgroundColor(Utils.getColor(this, bgColor));
        }
    }

    /**
     * To set defaults background
     */
    protected void setBgRootContent() {
        setBgRootContent(R.color.activity_background);
    }

    public void requestRootFocus() {
        if(root_content != null) {
            root_content.requestFocus();
        }
    }

    /**
     * Close the keyboard upon display of activity
     */
    protected void closeKeyboard() {
        // ALWAYS_HIDDEN asks the window to hide the soft keyboard whenever it receives focus;
        // openKeyboard does the opposite with ALWAYS_VISIBLE.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    protected void openKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Request code for the location-settings resolution screen, matched in onActivityResult.
     */
    public static final int REQUEST_CHECK_SETTINGS = 20001;

    /**
     * The location clients and request are created lazily by initProvider and stay null until
     * location is first started.
     */
    protected FusedLocationProviderClient locationClient;
    protected SettingsClient locationSettingsClient;
    private LocationRequest locationRequest;
    protected LocationCallback callback;
    /**
     * Latest fix delivered to onLocationUpdated; null until the first update.
     */
    protected Location mLastLocation;

    /**
     * The locationClient null check guards the whole block, so clients and request are built once
     * and reused. The request uses an interval of 2500, a smallest displacement of 150 and
     * balanced power accuracy.
     */
    private void initProvider() {
        if(locationClient == null) {
            locationClient = Locations.getClient(DraleLia.getInstance());
            locationSettingsClient = Locations.getSettingsClient(DraleLia.getInstance());

            locationRequest = Locations.getRequest()
                    .setSmallestDisplacement(150f)
                    .setInterval(2500)
                    .setPriority(LocationRequest.Priority.PRIORITY_BALANCED_POWER_ACCURACY);
        }
    }

    protected boolean isGPSLocEnabled() {
        return Utils.isGPSLocEnabled(this);
    }

    protected void startLocation(boolean alwaysShow) {
        initProvider();
        // Updates start only from the success callback of the settings check; on failure a
        // resolution screen may open, and an OK result from it starts updates through
        // onActivityResult.
        checkLocationSettings(alwaysShow, locationSettingsResponse -> {
            startLocation();
            // The callback is a Kotlin Function1, which must return Unit.
            return Unit.INSTANCE;
        });
    }

    private void startLocation() {
        initProvider();
        // Removing the previous callback first keeps a single active subscription, so calling
        // startLocation again does not double the updates.
        if(callback != null) locationClient.removeLocationUpdates(callback);
        callback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Null results are ignored; otherwise only the last location of the result is
                // forwarded.
                if(locationResult != null)
                    onLocationUpdated(locationResult.getLastLocation());
            }

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {}
        };
        locationClient.requestLocationUpdates(locationRequest, callback, null);
    }

    /**
     * The settings check uses the same request that will drive updates, so the device is checked
     * for exactly what will be asked of it; alwaysShow is passed into the settings request.
     */
    private void checkLocationSettings(boolean alwaysShow, final Function1<LocationSettingsResponse, Unit> onSuccessListener) {
        locationSettingsClient.checkLocationSettings(Locations.getSettingsRequest()
                        .setAlwaysShow(alwaysShow)
                        .addLocationRequest(locationRequest))
                .addOnSuccessListener(onSuccessListener::invoke)
                .addOnFailureListener(e -> {
                    // A null sender means the failure has no resolution: the check ends silently
                    // and updates never start.
                    IntentSender intentSender =
                            Locations.getErrorManager().getResolutionIntentSender(e);

                    if(intentSender != null) {
                        try {
                            startIntentSenderForResult(intentSender,
                                    REQUEST_CHECK_SETTINGS,
                                    null,
                                    0,
                                    0,
                                    0,
                                    null);
                        } catch (IntentSender.SendIntentException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Stops updates but keeps client and callback, so a later start can resume; before any start
     * the callback is null and this does nothing.
     */
    public void stopLocation() {
        if(callback != null)
            locationClient.removeLocationUpdates(callback);
    }

    @Nullable
    protected Location getLastLocation() {
        // Reads the location shared through EASession rather than mLastLocation, so a fix stored
        // by any activity built on this class is returned; null when none has been stored.
        return EASession.getInstance().getCurrentUserLocation();
    }

    public void enableMapPosition(Map googleMap) {
        // Enables the map's own location layer only with fine location granted, and turns off its
        // button, toolbar and zoom controls; a null map or missing permission leaves it untouched.
        if(googleMap != null && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
            googleMap.setMyLocationButtonEnabled(false);
            googleMap.setMapToolbarEnabled(false);
            googleMap.setZoomControlsEnabled(false);
        }
    }

    public void askNotificationPermission() {
        // The combined variant below passes 2002, whose branch in onRequestPermissionsResult then
        // starts location; this one passes null.
        PermissionUtils.hasPermissionForPushNotificationOrAsk(this, this, null);
    }

    public void askNotificationPermissionAndLocation() {
        // When the call returns true location starts at once; otherwise location waits for the
        // answer under 2002, which starts it whatever the notification answer was.
        if (PermissionUtils.hasPermissionForPushNotificationOrAsk(this, this, 2002)) {
            startLocationWithPermission(false);
        }
    }

    @Override
    public void onLocationUpdated(Location mLastLocation) {
        this.mLastLocation = mLastLocation;
        EASession.getInstance().setCurrentUserLocation(mLastLocation);
    }

    /**
     * Without fine location the system prompt is shown under 1001 and the result handler starts
     * location; with it, the settings check runs directly.
     */
    public void startLocationWithPermission(boolean alwaysShow) {
        if (!isFineLocationGranted()) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1001);
        } else {
            startLocation(alwaysShow);
        }
    }

    public boolean isFineLocationGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Dispatches on this class's request codes: 1001 fine location, 1002 background location, 2001
     * and 2002 notification prompts. An empty grantResults array, as when the prompt is
     * interrupted, counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // After fine location is granted, updates start; from API 29 background location
                // is then requested, while on older versions there is no separate background
                // permission, so Braze location setup runs straight away.
                startLocation(false);
                if (isBackgroundLocationPermissionNeeded()) {
                    requestBackgroundLocationPermission();
                }
                else {
                    onBackgroundLocationPermissionGranted.run();
                }
            }
        } else if (requestCode == 1002) {
            // if accepted to both location in-app and system
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Granted background location under 1002 leads to Braze location setup.
                onBackgroundLocationPermissionGranted.run();
            }
        } else if (requestCode == 2001) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            Log.d("PERMISSIONS_REQUEST_POST_NOTIFICATION", "User " + (!granted ? "not" : "") + "granted");
        } else if (requestCode == 2002) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            Log.d("PERMISSIONS_REQUEST_POST_NOTIFICATION_COMBINED_WITH_LOCATION", "User " + (!granted ? "not" : "") + "granted");
            // Location follows whatever the notification answer was; a denied fine location here
            // leads to the 1001 prompt.
            startLocationWithPermission(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result from the settings resolution screen starts updates directly, without
        // repeating the check; any other result, including cancel, goes to the superclass and
        // location stays off.
        if(requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            startLocation();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    protected abstract void initNetworkHandler();

    protected abstract void manageMissingConnection(boolean enabled, BasicJsonHandler handler);

    /**
     * Shared progress dialog, created in onCreate and closed by the default response handlers and
     * onPause.
     */
    protected MaterialDialog progressDialog;

    public MaterialDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * Action to run when the user returns from system settings with background location granted;
     * stored by launchPermissionSettings.
     */
    private Runnable onBackgroundLocationPermissionRationaleAccepted;
    /**
     * Final step of the background-location flow: asks the Braze SDK to initialize location.
     */
    private final Runnable onBackgroundLocationPermissionGranted =
            () -> Braze.getInstance(this).requestLocationInitialization();
    private ActivityResultLauncher<Intent> settingsActivityResultLauncher;

    // Location
    boolean isBackgroundLocationPermissionNeeded() {
        // Background location is a separate runtime permission only from API 29 (Android 10).
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Shows a custom dialog about background location; its positive button stores the runnable and
     * opens the app's permission settings, the negative button only closes it. The layout must
     * contain both button ids as OSSemiBButton, since the casts and calls are unchecked.
     */
    private void showPermissionRationaleDialog(Runnable runnable) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
            .customView(R.layout.custom_dialog_background_location_permission, false)
            .cancelable(true)
            .autoDismiss(true)
            .build();

        OSSemiBButton goToSettingsButton = (OSSemiBButton) dialog.findViewById(R.id.dialog_button_go_to_settings);
        goToSettingsButton.setText(getString(R.string.dialog_background_location_permission_button_positive));
        goToSettingsButton.setOnClickListener(view -> {
            launchPermissionSettings(runnable);
            dialog.dismiss();
        });

        OSSemiBButton cancelButton = (OSSemiBButton) dialog.findViewById(R.id.dialog_button_negative);
        cancelButton.setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    protected void requestBackgroundLocationPermission() {
        // Nothing to ask below API 29.
        if (!isBackgroundLocationPermissionNeeded()) {
            return;
        }

        // When the system reports a rationale is due, as after an earlier denial, the user is sent
        // to settings through the dialog instead of being asked again; otherwise the system prompt
        // is shown under 1002.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
            this,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )) {
            this.showPermissionRationaleDialog(onBackgroundLocationPermissionGranted);
        }
        else {
            ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                1002
            );
        }
    }

    private void launchPermissionSettings(Runnable onBackgroundLocationPermissionRationaleAccepted) {
        // Stored before launching, so the result callback registered in onCreate can run it when
        // settings close.
        this.onBackgroundLocationPermissionRationaleAccepted = onBackgroundLocationPermissionRationaleAccepted;
        this.settingsActivityResultLauncher.launch(
            PermissionUtils.Companion.getPermissionSettingsIntent(this)
        );
    }

    private void registerSettingsActivityResultLauncher(
        @NonNull final LifecycleOwner lifecycleOwner
    ) {
        // The callback runs each time settings return and ignores the result itself, checking the
        // permission instead; the stored action runs only if background location is now granted.
        settingsActivityResultLauncher = getActivityResultRegistry().register(
            "",
            lifecycleOwner,
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) == PackageManager.PERMISSION_GRANTED) {
                    if (onBackgroundLocationPermissionRationaleAccepted != null) {
                        onBackgroundLocationPermissionRationaleAccepted.run();
                    }
                }
            }
        );
    }
}
