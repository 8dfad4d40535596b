/*
 * Handles the response to adding a promo agreement. On success, the returned "info" is merged into
 * the current user and each "agreement" entry is handed to the shared promo store. A dialog is
 * also built from the response's "message" object, and callers read it through getDialog. Both
 * HTTP failures and JSON errors end in manageError, which sets the generic unknown-error message
 * and the FAIL state before the error callback runs.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.base.DraleLia;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.data.model.RemoteDialog;
import it.talvelix.models.EAPromos;
import it.talvelix.models.EAUser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddPromoAgreementHandler extends BasicJsonHandler {

    /**
     * Holds whatever RemoteDialog.fromJson returns for the optional "message" object. It is null
     * until a success callback has run.
     */
    private RemoteDialog dialog;

	/*
	 * -------------------------------------------------------------------------------------------------------------
	 * Costruttori
	 * -------------------------------------------------------------------------------------------------------------
	 */

    public AddPromoAgreementHandler(Context c, NetworkListener netL) {
        super(c, netL);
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
            if (json.has("info")) {
                JSONObject info = json.getJSONObject("info");
                // An empty info object leaves the user and the promos untouched. Otherwise the
                // user is updated from info, then updateUser is called before any promo is stored.
                if (info.length() > 0) {
                    EAUser user = DraleLia.getCurrentUser();
                    user.createOrUpdate(info);
                    user.updateUser();
                    // optJSONArray returns null when "agreement" is absent or is not an array, so
                    // the loop is simply skipped.
                    JSONArray promoArray = info.optJSONArray("agreement");
                    if (promoArray != null && promoArray.length() > 0)
                        for (int i = 0; i < promoArray.length(); i++)
                            EAPromos.getInstance().setPromo(context, promoArray.optJSONObject(i));
                }
            }

            // Set before the success callback, so listeners can already call getDialog.
            // optJSONObject passes null when the body has no message object.
            this.dialog = RemoteDialog.fromJson(json.optJSONObject("message"));

            if (onSuccessResponse != null)
                onSuccessResponse.onSuccessResponse(this, statusCode, json);
        } catch (JSONException e) {
            // Only a JSONException, such as "info" not being an object, lands here. The response
            // is then reported as a failure with the generic message.
            this.manageError();
            if (onErrorResponse != null)
                onErrorResponse.onErrorResponse(this, statusCode);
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
        if (onErrorResponse != null)
            onErrorResponse.onErrorResponse(this, statusCode);
    }

	/*
	 * -------------------------------------------------------------------------------------------------------------
	 * Override del metodo astratto che gestisce gli errori
	 * -------------------------------------------------------------------------------------------------------------
	 */

    @Override
    protected void manageError() {
        // The message is the same for every error code.
        this.setMsg(context.getString(R.string.unknown_error));
        this.setState(ResponseState.FAIL);
    }

    public RemoteDialog getDialog() {
        return this.dialog;
    }
}
