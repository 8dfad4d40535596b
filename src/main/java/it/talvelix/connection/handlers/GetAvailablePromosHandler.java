/*
 * Loads the list of available promotions from the server into the EAPromos singleton. After the
 * base handler has processed a successful response, each entry of the "promotions" array goes to
 * EAPromos.setPromo, and then the success listener is called. A JSONException during that work, or
 * any transport failure, sets a generic error message and FAIL state and calls the error listener.
 */
package it.talvelix.connection.handlers;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import it.talvelix.R;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.ResponseState;
import it.talvelix.models.EAPromos;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAvailablePromosHandler extends BasicJsonHandler {

    public GetAvailablePromosHandler(Context context, OnSuccessResponse onSuccessResponse,
                           OnErrorResponse onErrorResponse) {
        super(context, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public GetAvailablePromosHandler(final Context context, OnStartFunction onStartFunction,
                           OnSuccessResponse onSuccessResponse,
                           OnErrorResponse onErrorResponse) {
        super(context, onStartFunction, onSuccessResponse, onErrorResponse);
        setMoreV2();
    }

    public GetAvailablePromosHandler(Context context, NetworkListener networkListener) {
        super(context, networkListener);
        setMoreV2();
    }

    @Override
    public void onSuccessCallback(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccessCallback(statusCode, headers, response);

        try {
            // When the base handler flags an error, neither listener is called from here.
            if(!isError()) {
                JSONArray promos = response.optJSONArray("promotions");

                if(promos != null) {
                    for(int i = 0; i < promos.length(); i++) {
                        // optJSONObject yields null for an entry that is not an object, and that
                        // null is passed on to setPromo as is.
                        JSONObject promo = promos.optJSONObject(i);

                        EAPromos.getInstance().setPromo(context, promo);
                    }
                }

                if(onSuccessResponse != null) {
                    onSuccessResponse.onSuccessResponse(this, statusCode, response);
                }
            }
        } catch (JSONException e) {
            // Promotions stored before the exception stay in EAPromos, and the success listener is
            // not called.
            manageError();

            if(onErrorResponse != null) {
                onErrorResponse.onErrorResponse(this, statusCode);
            }
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
        super.onFailure(statusCode, headers, error, response);

        manageError();

        if(onErrorResponse != null) {
            onErrorResponse.onErrorResponse(this, statusCode);
        }
    }

    @Override
    protected void manageError() {
        // Uses the same unknown_error message whatever the error code is.
        setMsg(context.getString(R.string.unknown_error));
        setState(ResponseState.FAIL);
    }
}
