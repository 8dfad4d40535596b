/*
 * Handles the server's login or sign-up response for Firebase-based sign-in. When the base class
 * has not flagged an error, it sends a one-time profile-created analytics event for sign-ups and
 * stores the access and refresh tokens along with the login type. It then notifies the caller and
 * clears the pending verification id and resend token. Every error path goes through manageError,
 * which clears the same data, picks a message, sets FAIL and logs out of the auth session.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.connection.DraleLiaErrorCodes;
import it.talvelix.utility.Preferences;
import it.talvelix.utility.Utils;
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils;
import it.talvelix.utility.utility_firebase.FirebaseAuthUtils;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class FirebaseLoginHandler extends BasicJsonHandler{

    //FLayout per capire da che possizione viene chiamata questa classe
    boolean isSignUp;


	/*
	 * -------------------------------------------------------------------------------------------------------------
	 * Costruttori
	 * -------------------------------------------------------------------------------------------------------------
	 */
    public FirebaseLoginHandler(Context c, boolean isSignUp,
                                OnStartFunction onStartFunction,
                                OnSuccessResponse onSuccessResponse,
                                OnErrorResponse onErrorResponse) {
        super(c, onStartFunction, onSuccessResponse, onErrorResponse);
        // isSignUp only decides whether the PROFILE_CREATED analytics event may be sent.
        this.isSignUp = isSignUp;
        this.setMoreV2();
    }

    public FirebaseLoginHandler(Context c, boolean isSignUp,
                                OnSuccessResponse onSuccessResponse,
                                OnErrorResponse onErrorResponse) {
        super(c, onSuccessResponse, onErrorResponse);
        this.isSignUp = isSignUp;
        this.setMoreV2();
    }

    public FirebaseLoginHandler(Context c, boolean isSignUp, NetworkListener netL) {
        super(c, netL);
        this.isSignUp = isSignUp;
        this.setMoreV2();
    }

	/*
	 * -------------------------------------------------------------------------------------------------------------
	 * Quando metodo ritorna json corretto
	 * -------------------------------------------------------------------------------------------------------------
	 */
    @Override
    public void onSuccessCallback(final int statusCode, final Header[] headers, final JSONObject json) {
        super.onSuccessCallback(statusCode, headers, json);

        try {
            // When the base callback has already marked an error, this returns without calling
            // either callback or clearing the verification data.
            if(this.isError()){
                return;
            }

            // The flag stored after sending makes every later sign-up skip the event.
            if(this.isSignUp && !Preferences.hasAnalytics("PROFILE_CREATED")){
                FirebaseAnalyticsUtils.sendActionAccount("PROFILE_CREATED");
                Preferences.storeAnalytics("PROFILE_CREATED");
            }

            // getJSONObject throws when "tokens" is missing, which sends a success body without
            // tokens to manageError and the error callback.
            JSONObject tokens = json.getJSONObject("tokens");

            // Both tokens must be present and non-null. If either is missing, nothing is stored
            // and the login type is not set, yet the success callback still runs.
            if (tokens.has("access") && !tokens.isNull("access")
                    && tokens.has("refresh") && !tokens.isNull("refresh")) {

                String access = tokens.getString("access");
                String refresh = tokens.getString("refresh");

                Utils.storeToken(access);
                Utils.storeRefreshToken(refresh);

                Preferences.storeLoginType("type_firebase");
            }

            // The caller is notified before the verification data below is cleared.
            if (this.onSuccessResponse != null) {
                this.onSuccessResponse.onSuccessResponse(this, statusCode, json);
            }

            // reset Firebase data
            FirebaseAuthUtils.getInstance().setVerificationId(null);
            FirebaseAuthUtils.getInstance().setForceResendingToken(null);
        } catch (JSONException e) {
            // manageError also clears the verification data and logs out, so a malformed body ends
            // the sign-in.
            this.manageError();
            if (this.onErrorResponse != null)
                this.onErrorResponse.onErrorResponse(this, statusCode);
        }
    }


	/*
	 * -------------------------------------------------------------------------------------------------------------
	 * Quando metodo ritorna un errore
	 * -------------------------------------------------------------------------------------------------------------
	 */
    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject json) {
        super.onFailure(statusCode, headers, e, json);

        this.manageError();
        if(this.onErrorResponse!=null)
            this.onErrorResponse.onErrorResponse(this, statusCode);
    }


	/*
	 * -------------------------------------------------------------------------------------------------------------
	 * Override del metodo astratto che gestisce gli errori
	 * -------------------------------------------------------------------------------------------------------------
	 */
    @Override
    protected void manageError() {

        // reset Firebase data
        FirebaseAuthUtils.getInstance().setVerificationId(null);
        FirebaseAuthUtils.getInstance().setForceResendingToken(null);

        // Only ACCOUNT_ERROR_INACTIVE (2006) gets its own message. All other codes get the
        // unknown-error message.
        switch (this.getErrorCode()){
            case DraleLiaErrorCodes.ACCOUNT_ERROR_INACTIVE:
                this.setMsg(context.getString(R.string.error_user_inactive));
                break;

            default:
                this.setMsg(context.getString(R.string.unknown_error));
                break;
        }

        this.setState(ResponseState.FAIL);

        // Logout runs after the message and state are set, on every error path including
        // onFailure.
        FirebaseAuthUtils.getInstance().logout();
    }
}
