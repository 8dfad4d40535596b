/*
 * Holds phone-verification and deep-link state for the login and signup screens and reacts to the
 * user fetch. The owning activity forwards onCreate, onPause and onActivityResult to it. onCreate
 * restores the saved fields, builds a GetUserHandler with this helper as its NetworkListener, and
 * attaches a ScreenObserver bound to the activity's lifecycle. Network handlers get the three
 * callbacks through the getters: start shows the activity's progress dialog, error closes it and
 * shows an alert, and a GetUserHandler success checks the stored preferences and opens
 * HomeActivity.
 */
package it.talvelix.activities_signup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import it.talvelix.R;
import it.talvelix.activities_home.HomeActivity;
import it.talvelix.base.EasyAppCompatActivity;
import it.talvelix.base.DraleLia;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.handlers.GetUserHandler;
import it.talvelix.connection.handlers.OnErrorResponse;
import it.talvelix.connection.handlers.OnStartFunction;
import it.talvelix.connection.handlers.OnSuccessResponse;
import it.talvelix.models.constants.PreferencesCodes;
import it.talvelix.utility.DialogUtils;
import it.talvelix.utility.Preferences;
import it.talvelix.utility.Utils;
import it.dralelia.analytics.ScreenObserver;

import org.json.JSONObject;

@Deprecated
public class LoginSignupHelper implements NetworkListener {

    private final EasyAppCompatActivity activity;
    private final Handler loginHandler;
    private final UsageType mType;

    private ScreenObserver observer;
    private boolean verificationInProgress;

    private String mCode;
    private String mPrefix;
    private String mNumber;
    private String previousNumber;

    private String partner;
    private String name;
    private String surname;
    private String email;

    private boolean layoutSendNumberVisible;
    private boolean layoutSendCodeVisible;
    /**
     * Restored from key extra_param4 of the saved state; when it is non-null, goToHome marks the
     * home intent as a deep link and forwards it.
     */
    private Bundle extrasFromDeepLink;
    private boolean mustSendLoginResult;

    private String firstNameS;
    private String lastNameS;

    private GetUserHandler userHandler;

    public enum UsageType {
        LOGIN,
        SIGNUP;
    }

    public LoginSignupHelper(EasyAppCompatActivity context, UsageType type, Handler loginHandler) {
        this.activity = context;
        this.mType = type;
        this.loginHandler = loginHandler;
    }

    /**
     * On first creation savedInstanceState is null, so nothing is restored and the fields keep
     * their defaults.
     */
    protected void onCreate(View mainView, Bundle savedInstanceState, String screenName) {

        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
        }

        userHandler = new GetUserHandler(activity, this);

        // The observer is tied to the activity lifecycle, so it follows the activity rather than
        // this helper.
        observer = new ScreenObserver(screenName, DraleLia.getAnalyticsInstance(), activity.getLifecycle());
    }

    private void onRestoreInstanceState(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            verificationInProgress = savedInstanceState.getBoolean("extra_param1");
            mNumber = savedInstanceState.getString("extra_param2");
            mPrefix = savedInstanceState.getString("extra_param3");
            layoutSendNumberVisible = savedInstanceState.getBoolean("extra_param5");
            layoutSendCodeVisible = savedInstanceState.getBoolean("extra_param6");
            mCode = savedInstanceState.getString("extra_param7");
            previousNumber = savedInstanceState.getString("extra_param8");
            mustSendLoginResult = savedInstanceState.getBoolean("extra_param9");
            firstNameS = savedInstanceState.getString("extra_param10");
            lastNameS = savedInstanceState.getString("extra_param11");

            // The deep-link bundle is read on its own because it is a Bundle, not a simple value.
            // Parsing it refills partner, name, surname and email, which are not read from the
            // saved state directly.
            extrasFromDeepLink = savedInstanceState.getBundle("extra_param4");
            parseDeepLinkExtras(extrasFromDeepLink);
        }
    }

    protected void onPause() {
        // Closes the progress dialog so it is not left showing while the activity is paused.
        DialogUtils.closeDialog(activity.getProgressDialog());
    }

    protected void onActivityResult(int requestCode) {
        // Only request code 24 leads home; the result code is not checked.
        if (requestCode == 24) {
            goToHome();
        }
    }

    public boolean isSignUp() {
        return mType == UsageType.SIGNUP;
    }

    private void parseDeepLinkExtras(Bundle extras) {
        // Parsing runs only when the partner key is present. Each field is kept only if
        // Utils.isFieldValid accepts it, so an invalid value leaves the earlier one in place.
        if (extras != null && extras.containsKey("extra_param2")) {
            String partner = extras.getString("extra_param2");
            if (Utils.isFieldValid(partner)) {
                this.partner = partner;
            }

            String name = extras.getString("extra_param4");
            if (Utils.isFieldValid(name)) {
                this.name = name;
            }

            String surname = extras.getString("extra_param5");
            if (Utils.isFieldValid(surname)) {
                this.surname = surname;
            }

            String email = extras.getString("extra_param6");
            if (Utils.isFieldValid(email)) {
                this.email = email;
            }
        }
    }

    public void goToHome() {
        Intent mainIntent = new Intent(activity, HomeActivity.class);
        // Without a deep link both extras are null. Calling finish removes this screen, so going
        // back from home does not return here.
        mainIntent.putExtra("extra_param1", (extrasFromDeepLink != null ? "is_deep_link" : null));
        mainIntent.putExtra("extra_param2", (extrasFromDeepLink != null ? extrasFromDeepLink : null));
        activity.startActivity(mainIntent);
        activity.finish();
    }

    protected OnStartFunction onStartFunction = new OnStartFunction() {
        @Override
        public void onStart(BasicJsonHandler basicJsonHandler) {
            DialogUtils.showDialog(activity.getProgressDialog());
        }
    };

    protected OnErrorResponse onErrorResponse = new OnErrorResponse() {
        @Override
        public void onErrorResponse(BasicJsonHandler basicJsonHandler, int statusCode) {
            // The dialog is closed first, and every error status shows the same unknown-error
            // alert.
            DialogUtils.closeDialog(activity.getProgressDialog());
            activity.showAlert(R.string.unknown_error);
        }
    };

    protected OnSuccessResponse onSuccessResponse = new OnSuccessResponse() {

        @Override
        public void onSuccessResponse(BasicJsonHandler basicJsonHandler, int statusCode, JSONObject response) {
            DialogUtils.closeDialog(activity.getProgressDialog());

            // Only the user fetch is acted on; other handlers only close the dialog.
            // manageUUIDDevice still runs after goToHome, because finish does not stop the current
            // method.
            if (basicJsonHandler instanceof GetUserHandler) {
                Preferences.checkUserAndActionsOnStoredProperties();
                goToHome();
                PreferencesCodes.manageUUIDDevice(activity, null);
            }
        }
    };

    //region Getters

    /**
     * Getter {@link #onStartFunction}
     *
     * @return {@link #onStartFunction}
     */
    @Override
    public OnStartFunction getOnStartFunction() {
        return onStartFunction;
    }

    /**
     * Getter {@link #onSuccessResponse}
     *
     * @return {@link #onSuccessResponse}
     */
    @Override
    public OnSuccessResponse getOnSuccessResponse() {
        return onSuccessResponse;
    }

    /**
     * Getter {@link #onErrorResponse}
     *
     * @return {@link #onErrorResponse}
     */
    @Override
    public OnErrorResponse getOnErrorResponse() {
        return onErrorResponse;
    }

    public EasyAppCompatActivity getActivity() {
        return activity;
    }

    //endregion
}
