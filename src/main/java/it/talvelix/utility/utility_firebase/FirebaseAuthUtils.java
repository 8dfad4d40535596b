/*
 * Logs the user in to the backend using the phone number and a fresh Firebase ID token, and
 * reports the outcome to a caller-supplied Handler as numeric messages. Every getInstance overload
 * reuses one shared instance and overwrites its activity and handler, and most also overwrite the
 * extra-field bundle, so the last caller receives all later callbacks. attemptLogin either
 * requests a token when a Firebase user exists and the stored user has a prefix and number, or
 * opens the sign-in or sign-up screen. The token listener calls signUp or signIn, whose REST
 * callbacks show and close a progress dialog and post message 1, 2 or 3.
 */
package it.talvelix.utility.utility_firebase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthProvider;

import it.talvelix.SplashScreenActivity;
import it.talvelix.activities_signup.LoginSignupHelper;
import it.talvelix.base.DraleLia;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.DraleLiaErrorCodes;
import it.talvelix.connection.RestClientManager;
import it.talvelix.connection.handlers.FirebaseLoginHandler;
import it.talvelix.connection.handlers.OnErrorResponse;
import it.talvelix.connection.handlers.OnStartFunction;
import it.talvelix.connection.handlers.OnSuccessResponse;
import it.talvelix.models.EAUser;
import it.talvelix.models.constants.Constants;
import it.talvelix.ui.view.PreHomeActivity;
import it.talvelix.ui.view.signup.SignInActivity;
import it.talvelix.ui.view.signup.SignupActivity;
import it.talvelix.utility.DialogUtils;
import it.talvelix.utility.LogUtils;
import it.talvelix.utility.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@Deprecated
public class FirebaseAuthUtils {

    /**
     * Shared by all callers: a later getInstance call redirects callbacks from a login still in
     * flight to the newer activity and handler.
     */
    private static FirebaseAuthUtils instance;
    private final static String LOG_TAG = FirebaseAuthUtils.class.getCanonicalName();
    private Handler handlerFirebase;
    private PhoneAuthProvider.ForceResendingToken forceResendingToken;
    private String verificationId;
    /**
     * Held weakly so the singleton does not keep a finished activity alive; once it is cleared,
     * onStart shows no dialog and signInOrUp returns false without sending any message.
     */
    private WeakReference<AppCompatActivity> activityWeakReference;
    private MaterialDialog progressDialog;
    private Map<String, String> extraParams;
    private FirebaseLoginHandler firebaseLoginHandler;
    /**
     * Sent to the backend with the login and attached to the login screen intent as
     * "extra_param2"; it is null after the two-argument overload.
     */
    private Bundle bundleExtra;
    /**
     * Records which activity built progressDialog, so the dialog can be rebuilt when the current
     * activity changes.
     */
    private WeakReference<Activity> progressDialogActivityReference;


    private final OnStartFunction onStart = new OnStartFunction() {
        @Override
        public void onStart(BasicJsonHandler handler) {
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                Activity activity = activityWeakReference.get();

                // A dialog belongs to the window of the activity that created it, so a new one is
                // built when none exists or the stored owner differs from, or is no longer, the
                // current activity.
                if (progressDialog == null || progressDialogActivityReference == null || progressDialogActivityReference.get() != activity) {
                    progressDialog = DialogUtils.createProgressDialog(activity);
                    progressDialogActivityReference = new WeakReference<>(activity);
                }

                // A destroyed or finishing activity can no longer host a dialog, so showing is
                // skipped while the dialog object stays cached.
                if (!activity.isDestroyed() && !activity.isFinishing())
                    DialogUtils.showDialog(progressDialog);
            }
        }
    };
    private final OnSuccessResponse onSuccess = new OnSuccessResponse() {
        @Override
        public void onSuccessResponse(BasicJsonHandler handler, int callCode, JSONObject responseObj) {
            DialogUtils.closeDialog(progressDialog);

            if (handlerFirebase != null) {
                // Message 1 is the only success signal the caller gets.
                handlerFirebase.sendEmptyMessage(1);
            }
        }
    };
    private final OnErrorResponse onError = new OnErrorResponse() {
        @Override
        public void onErrorResponse(BasicJsonHandler handler, int callCode) {
            DialogUtils.closeDialog(progressDialog);

            if (handlerFirebase != null) {
                // Every failure sends 2 unless the backend error code is
                // ACCOUNT_ERROR_ALREADY_USED, which sends 3.
                int msgType = 2; // default

                if (handler.getErrorCode() == DraleLiaErrorCodes.ACCOUNT_ERROR_ALREADY_USED) {
                    msgType = 3;
                }

                handlerFirebase.sendEmptyMessage(msgType);
            }

            // Signing out of Firebase on any failure makes hasValidSession false, so the next
            // attemptLogin opens the login screen instead of retrying with the same session.
            logout();
        }
    };


    private FirebaseAuthUtils() {

    }

    /**
     * Only valid arguments enter extraParams, e.g. valid name and email with an invalid surname
     * and partner give a map and bundle holding just the keys "name" and "email".
     */
    public static FirebaseAuthUtils getInstance(AppCompatActivity activity, Handler handlerFirebase, String registrationPartner, String name, String surname, String email) {
        if (instance == null) {
            instance = new FirebaseAuthUtils();
        }

        instance.extraParams = new HashMap<>();

        if (Utils.isFieldValid(registrationPartner))
            instance.extraParams.put("registration_partner", registrationPartner);

        if (Utils.isFieldValid(name))
            instance.extraParams.put("name", name);

        if (Utils.isFieldValid(surname))
            instance.extraParams.put("surname", surname);

        if (Utils.isFieldValid(email))
            instance.extraParams.put("email", email);

        // The fields are the bundle sent with the login, in place of one an earlier call left.
        instance.bundleExtra = new Bundle();
        for (Map.Entry<String, String> param : instance.extraParams.entrySet())
            instance.bundleExtra.putString(param.getKey(), param.getValue());

        instance.activityWeakReference = new WeakReference<>(activity);
        instance.handlerFirebase = handlerFirebase;

        return instance;
    }

    /**
     * Takes the caller's bundle as given and leaves extraParams from any earlier call untouched.
     */
    public static FirebaseAuthUtils getInstance(AppCompatActivity activity, Handler handlerFirebase, Bundle bundleExtra) {
        if (instance == null) {
            instance = new FirebaseAuthUtils();
        }

        instance.bundleExtra = bundleExtra;
        instance.activityWeakReference = new WeakReference<>(activity);
        instance.handlerFirebase = handlerFirebase;

        return instance;
    }

    /**
     * Clears both extra-field stores, so a following login sends no extra fields.
     */
    public static FirebaseAuthUtils getInstance(AppCompatActivity activity, Handler handlerFirebase) {
        if (instance == null) {
            instance = new FirebaseAuthUtils();
        }

        instance.extraParams = null;
        instance.bundleExtra = null;
        instance.activityWeakReference = new WeakReference<>(activity);
        instance.handlerFirebase = handlerFirebase;

        return instance;
    }

    /**
     * Changes no state: the activity and handler stay whatever an earlier overload set, or null on
     * first creation.
     */
    public static FirebaseAuthUtils getInstance() {
        if (instance == null) {
            instance = new FirebaseAuthUtils();
        }

        return instance;
    }


    public void attemptLogin(Context context, LoginSignupHelper helper, boolean isGoToSignIn) {
        EAUser user = DraleLia.getCurrentUser();
        String prefix = user.getMobilePrefix();
        String number = user.getMobileNumber();
        // Both the mobile prefix and the number must be valid to reuse the session; otherwise the
        // user is sent to the login screen even when a Firebase user exists.
        boolean requiredFieldsFilled = Utils.isFieldValid(prefix) && Utils.isFieldValid(number);

        if (hasValidSession() && requiredFieldsFilled) {
            FirebaseUser firebaseUser = DraleLia.getFirebaseAuthInstance().getCurrentUser();

            if (firebaseUser != null) {
                // true forces a fresh token from Firebase instead of a cached one; name and
                // surname are passed as null on this path.
                firebaseUser.getIdToken(true)
                        .addOnCompleteListener(new OnGetTokenTaskCompletedListener(this, context, helper, prefix, number, null, null));
            }
        } else {
            Intent intent = new Intent(context, isGoToSignIn ? SignInActivity.class : SignupActivity.class)
                    .putExtra("IS_FROM_MENU", true);

            // An empty bundle is not attached, so the login screen sees no "extra_param2" extra.
            if (bundleExtra != null && !bundleExtra.isEmpty()) {
                intent.putExtra("extra_param2", bundleExtra);
            }

            // Outside the splash and pre-home screens the login screen is started for a result
            // with LOGIN_RESULT and the "extra_param3" flag; this path needs the context to be an
            // AppCompatActivity.
            if (!(context instanceof SplashScreenActivity) && !(context instanceof PreHomeActivity)) {
                // if launched from another activity
                intent.putExtra("extra_param3", true);
                ((AppCompatActivity) context).startActivityForResult(intent, Constants.LOGIN_RESULT);
            } else {
                context.startActivity(intent);
            }
        }
    }

    @Deprecated
    public boolean hasValidSession() {
        return DraleLia.getFirebaseAuthInstance().getCurrentUser() != null;
    }

    @Deprecated
    public void logout() {
        DraleLia.getFirebaseAuthInstance().signOut();
    }

    /**
     * Returns true whenever the activity is still alive, even if building the request throws,
     * since that exception is only logged; false only when the activity is gone.
     */
    boolean signInOrUp(boolean isSignUp, String token, String prefix, String number, String name, String surname) {
        if (activityWeakReference != null && activityWeakReference.get() != null) {
            AppCompatActivity activity = activityWeakReference.get();

            try {
                firebaseLoginHandler = new FirebaseLoginHandler(activity, isSignUp, onStart, onSuccess, onError);

                manageConnection(
                        RestClientManager.oauth2Mobile(activity, token, prefix, number, name, surname, bundleExtra, firebaseLoginHandler));
            } catch (Exception ex) {
                LogUtils.traceE(LOG_TAG, ex.toString());
            }

            return true;
        } else {
            return false;
        }
    }

    boolean signUp(String token, String prefix, String number, String name, String surname) {
        return signInOrUp(true, token, prefix, number, name, surname);
    }

    boolean signIn(String token, String prefix, String number, String name, String surname) {
        return signInOrUp(false, token, prefix, number, name, surname);
    }

    /**
     * Receives the boolean returned by oauth2Mobile; false sends message 4, and true sends nothing
     * because the REST callbacks report later.
     */
    private void manageConnection(boolean flagResult) {
        if (!flagResult) {
            if (handlerFirebase != null) {
                handlerFirebase.sendEmptyMessage(4);
            }
        }
    }


    public String getVerificationId() {
        return verificationId;
    }

    public void setVerificationId(String verificationId) {
        this.verificationId = verificationId;
    }

    public void setForceResendingToken(PhoneAuthProvider.ForceResendingToken forceResendingToken) {
        this.forceResendingToken = forceResendingToken;
    }

}
